// Stand-in for SmartRefreshLayout 1.x: a FrameLayout around one content view with pull-to-refresh
// (a header shown while refreshing) and load-more when the content cannot scroll further down.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mHeader;
    private View mContent;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollDrag = true;
    private boolean mNoMoreData;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private float mPullOffset;

    private final Runnable mResetRefresh = this::resetRefresh;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != mHeader && mContent == null) {
            mContent = child;
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && mEnableAutoLoadMore) {
                            checkLoadMore();
                        }
                    }
                });
            }
        }
    }

    private View header() {
        if (mHeader == null) {
            setRefreshHeader(new MaterialHeader(getContext()));
        }
        return mHeader;
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header.getView();
        mHeader.setVisibility(GONE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Whether the content follows the finger when dragged past its top. */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    /** Starts a refresh at once: state Refreshing, header shown, listener called. */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        removeCallbacks(mResetRefresh);
        mState = RefreshState.Refreshing;
        mNoMoreData = false;
        View h = header();
        h.setVisibility(VISIBLE);
        if (mContent != null) {
            // The content jumps straight to its offset with no animation, where SmartRefreshLayout
            // animates the header sliding into place.
            mContent.setTranslationY(h.getHeight() > 0 ? h.getHeight() : mTriggerDistance);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void resetRefresh() {
        if (mState == RefreshState.Refreshing || mState == RefreshState.PullDownToRefresh) {
            mState = RefreshState.None;
        }
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
        if (mContent != null) {
            mContent.setTranslationY(0);
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mResetRefresh);
        if (delayed > 0) {
            postDelayed(mResetRefresh, delayed);
        } else {
            resetRefresh();
        }
        return this;
    }

    /**
     * The success flag is ignored here, while SmartRefreshLayout passes it to the header so a
     * failed refresh can be shown differently.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0);
    }

    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh(0);
        mNoMoreData = true;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    /** Loads more when enabled, idle, and the content cannot scroll further down. */
    private void checkLoadMore() {
        // Load-more only calls the listener and shows no footer view, unlike SmartRefreshLayout,
        // which pulls up a footer and shows the no-more-data state in it.
        if (mEnableLoadMore && !mNoMoreData && mState == RefreshState.None && mLoadMoreListener != null
                && mContent != null && !mContent.canScrollVertically(1)) {
            mState = RefreshState.Loading;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private boolean canPullDown(float dy) {
        return dy > mTouchSlop && mEnableRefresh && mState == RefreshState.None
                && (mContent == null || !mContent.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPullOffset = 0;
        } else if (action == MotionEvent.ACTION_MOVE && canPullDown(ev.getY() - mDownY)) {
            mState = RefreshState.PullDownToRefresh;
            return true;
        } else if (action == MotionEvent.ACTION_UP && mDownY - ev.getY() > mTouchSlop) {
            checkLoadMore();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPullOffset = 0;
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && canPullDown(ev.getY() - mDownY)) {
            mState = RefreshState.PullDownToRefresh;
        }
        if (mState != RefreshState.PullDownToRefresh) {
            if (action == MotionEvent.ACTION_UP && mDownY - ev.getY() > mTouchSlop) {
                checkLoadMore();
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            mPullOffset = Math.max(0, (ev.getY() - mDownY) / 2);
            header().setVisibility(VISIBLE);
            if (mContent != null && mEnableOverScrollDrag) {
                mContent.setTranslationY(mPullOffset);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mState = RefreshState.None;
            // The content offset is half the finger travel, so a refresh needs a 64dp drag to
            // reach the fixed 32dp threshold, whereas SmartRefreshLayout measures the pull against
            // the header's height.
            if (action == MotionEvent.ACTION_UP && mPullOffset >= mTriggerDistance / 2f) {
                startRefresh();
            } else {
                resetRefresh();
            }
        }
        return true;
    }
}
