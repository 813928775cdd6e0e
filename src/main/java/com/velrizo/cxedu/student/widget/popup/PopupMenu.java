/*
 * Shows a popup window holding a vertical list of id and text items, and reports the one tapped.
 * The constructor runs init, which sets up the window, inflates the list layout, binds the
 * recycler view and attaches the adapter. Callers then fill the list through setData and register
 * a listener. When a row is tapped, the adapter passes that row's item to the listener, if one is
 * set, and then closes the popup.
 */
package com.velrizo.cxedu.student.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;

import java.util.List;

public class PopupMenu extends PopupWindow {

    private Context mContext;

    /**
     * Filled by ButterKnife.bind in init and null before that call.
     */
    @BindView(R.id.listPopupRecycler) RecyclerView mListPopupRecycler;

    private ListPopupAdapter mAdapter;

    private OnItemSelectedListener mOnItemSelectedListener;

    public interface OnItemSelectedListener{
        void onItemSelected(PopupListItem item);
    }

    public static class PopupListItem{

        String id;

        String content;

        public PopupListItem(String id, String content) {
            this.id = id;
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public PopupMenu(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);// 设置点击事件
        setTouchable(true); // 设置点击事件
        setFocusable(true);
        setAnimationStyle(R.style.CommonPopupWindowStyle);// 设置popupwindow的样式
        // 初始化弹出View
        View layout = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_list_pupup, null, false);
        // Binding must happen before the recycler is used below, because it fills
        // mListPopupRecycler from this layout.
        ButterKnife.bind(this, layout);

        mAdapter = new ListPopupAdapter(mContext);

        mListPopupRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        mListPopupRecycler.setAdapter(mAdapter);

        setContentView(layout);
    }

    public void setData(List<PopupListItem> items) {
        // Null or empty lists are ignored, so the rows already set stay shown rather than being
        // cleared.
        if (items == null || items.size() == 0) {
            return;
        }
        mAdapter.setData(items);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    public PopupListItem getFirstItem() {
        if (mAdapter != null) {
            // Returns whatever the adapter holds at index 0; mAdapter is assigned during
            // construction, so the null branch only applies if init has not run.
            return mAdapter.getItemData(0);
        }

        return null;
    }


    class ListPopupAdapter extends
            BaseRecyclerViewAdapter<PopupListItem, ListPopupAdapter.ViewHolder> {

        public ListPopupAdapter(Context context) {
            super(context);
        }

        @Override
        protected void bindData(ViewHolder holder, int position) {
            holder.listPopupContent.setText(mDataList.get(position).getContent());
            // The tap calls the listener first and dismisses second, so the callback runs while
            // the popup is still showing.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(mDataList.get(position));
                }
                dismiss();
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it, leaving RecyclerView to attach it itself.
            View view = LayoutInflater.from(mContext)
                    .inflate(generalLayoutId(viewType), parent, false);
            return new ViewHolder(view);
        }

        @Override
        protected int generalLayoutId(int viewType) {
            return R.layout.item_list_popup;
        }

        class ViewHolder extends BaseViewHolder {

            @BindView(R.id.listPopupContent) TextView listPopupContent;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }
}
