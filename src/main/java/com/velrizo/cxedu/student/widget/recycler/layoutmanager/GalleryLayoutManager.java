/*
 * LinearLayoutManager paired with a PagerSnapHelper, so a fling advances one item and stops
 * centered. attach must be called with the RecyclerView: it sets this as the layout manager, hooks
 * up the snap helper and adds a scroll listener that recomputes the selection from the snapped
 * view. updateSelected notifies only when the snapped position changes. onLayoutCompleted seeds
 * the first selection once items exist.
 */
package com.velrizo.cxedu.student.widget.recycler.layoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊式翻页：一次滑过一项并居中停下，选中项变化时回调 OnItemSelectedListener。
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private RecyclerView mRecyclerView;
    private OnItemSelectedListener mListener;
    private boolean mCallbackInFling;
    /**
     * NO_POSITION until the first snap view is found. Comparing against it keeps the listener from
     * firing twice for the same item.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** true：滑动过程中（吸附滚动时）选中项一变就回调；false：停下后才回调 */
    public void setCallbackInFling(boolean callbackInFling) {
        mCallbackInFling = callbackInFling;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getCurSelectedPosition() {
        return mSelectedPosition;
    }

    public void attach(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Always rechecks when scrolling stops; with callbackInFling it also rechecks when
                // a fling starts settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        || (mCallbackInFling && newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                    updateSelected();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // While settling, every scroll frame rechecks, so the callback fires as soon as
                // the snapped view changes mid-flight.
                if (mCallbackInFling && rv.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    updateSelected();
                }
            }
        });
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Seeds a selection only when none is set or the old one is past the new item count, and
        // only after attach has set mRecyclerView. It is posted so that findSnapView sees the
        // laid-out children.
        if (mRecyclerView != null && getItemCount() > 0
                && (mSelectedPosition == RecyclerView.NO_POSITION || mSelectedPosition >= getItemCount())) {
            mRecyclerView.post(this::updateSelected);
        }
    }

    private void updateSelected() {
        // Null when no child can be found, which leaves the selection and listener untouched.
        View snap = mSnapHelper.findSnapView(this);
        if (snap == null) {
            return;
        }
        int position = getPosition(snap);
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            if (mListener != null) {
                mListener.onItemSelected(mRecyclerView, snap, position);
            }
        }
    }
}
