/*
 * Shows a list of items in RecyclerView rows that all use the item_home_notice layout, and
 * forwards row taps to the click listener kept by BaseRecyclerViewAdapter. onCreateViewHolder
 * inflates the layout chosen by generalLayoutId and wraps it in a ViewHolder whose views are bound
 * by ButterKnife. bindData then attaches the tap handler for that position.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;

import java.util.List;

public class CommonNoticeListAdapter<T> extends BaseRecyclerViewAdapter<T, CommonNoticeListAdapter.ViewHolder> {

    public CommonNoticeListAdapter(Context context) {
        super(context);
    }

    public CommonNoticeListAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false leaves attaching the row to RecyclerView, while parent still supplies
        // its layout params.
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        // The handler reports the index captured when the row was last bound, and does nothing
        // while no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });//条目
    }


    @Override
    protected int generalLayoutId(int viewType) {
        // viewType is ignored, so every row gets the same layout.
        return R.layout.item_home_notice;

    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.homeNoticeImage)
        ImageView homeNoticeImage;
        @BindView(R.id.homeNoticeTitle)
        TextView homeNoticeTitle;
        @BindView(R.id.homeNoticeTime)
        TextView homeNoticeTime;
        @BindView(R.id.homeNoticeContent)
        TextView homeNoticeContent;
        @BindView(R.id.homeNoticeCount)
        TextView homeNoticeCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
