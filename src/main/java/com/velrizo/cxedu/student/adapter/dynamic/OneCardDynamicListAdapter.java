/*
 * Shows a list of CmdMessage items as cards that all share the item_one_card_dynamic layout. The
 * base adapter supplies mInflater, mDataList and mItemClickListener, and the constructor hands it
 * the context and the list. onCreateViewHolder inflates the layout named by generalLayoutId and
 * wraps it in a ViewHolder whose views ButterKnife binds. bindData then copies one message's time,
 * content title and body, and first detail value into those views, and wires a tap handler.
 */
package com.velrizo.cxedu.student.adapter.dynamic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;

import java.util.List;

public class OneCardDynamicListAdapter extends BaseRecyclerViewAdapter<CmdMessage, OneCardDynamicListAdapter.ViewHolder> {
    public OneCardDynamicListAdapter(Context context, List<CmdMessage> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself. viewType is
        // passed through, but generalLayoutId ignores it.
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        CmdMessage message = mDataList.get(position);
        holder.oneCardDynamicTimeTextView.setText(message.getCreateTime());
        // The header title is a fixed string resource, the same on every card.
        holder.detailTitleTextView.setText(R.string.one_card_dynamic_title);
        List<CmdMessage.DetailListBean> details = message.getDetailList();
        // Only the first detail entry is shown, so with two details the second is ignored. A null
        // or empty detail list yields an empty name instead of a null or index error.
        holder.detailNameTextView.setText(details == null || details.isEmpty() ? "" : details.get(0).getValue());
        holder.detailCommonTitleTextView.setText(message.getTitle());
        holder.detailCommonContentTextView.setText(message.getContent());
        // The listener captures the position given to bindData and reports that index on a tap.
        // The tap is forwarded only when an item click listener has been set.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(holder.itemView, position);
            }
        });
    }

    @Override
    protected int generalLayoutId(int index) {
        // Every index maps to the same layout.
        return R.layout.item_one_card_dynamic;
    }

    /**
     * Being static, the holder keeps no reference to the adapter.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.detailImage)
        ImageView detailImage;
        @BindView(R.id.detailTitleTextView)
        TextView detailTitleTextView;
        @BindView(R.id.detailNameTextView)
        TextView detailNameTextView;
        @BindView(R.id.dynamicTimeTextView)
        TextView oneCardDynamicTimeTextView;
        @BindView(R.id.detailOneCardDynamicTitleTextView)
        TextView detailCommonTitleTextView;
        @BindView(R.id.detailOneCardDynamicContentTextView)
        TextView detailCommonContentTextView;
        @BindView(R.id.oneCardDynamicSeeDetailLayout)
        RelativeLayout oneCardDynamicSeeDetailLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. detailImage and
            // oneCardDynamicSeeDetailLayout are bound, but bindData never sets them.
            ButterKnife.bind(this, itemView);
        }
    }
}
