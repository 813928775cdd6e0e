/*
 * Binds each CardInfo to one row showing the holder name, card number and a status label, and
 * forwards row clicks with their position to the base adapter's item listener. A status of -1
 * picks the lost text in red, and any other value picks the normal text in the primary color.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.accountpay.CardInfo;
import com.velrizo.cxedu.student.util.ResourceHelper;

/**
 * 挂失页的卡列表：持卡人、卡号、状态（-1 已挂失）
 */
public class CardReportLossListAdapter extends BaseRecyclerViewAdapter<CardInfo, CardReportLossListAdapter.ViewHolder> {

    public CardReportLossListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        CardInfo cardInfo = mDataList.get(position);
        // The listener field is read at click time, so a listener set after binding still fires;
        // the position is the one captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        // Only -1 counts as lost; 0, 1 or any other status shows as normal.
        boolean lost = cardInfo.getCardStatus() == -1;
        holder.name.setText(cardInfo.getCardUserName());
        holder.cardNo.setText(cardInfo.getCardNo());
        holder.status.setText(lost ? R.string.card_report_loss_status_lost : R.string.card_report_loss_status_normal);
        holder.status.setTextColor(ResourceHelper.getColor(mContext, lost ? R.color.card_accent_red : R.color.colorPrimary));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached, leaving the RecyclerView to add
        // it itself.
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_card_report_loss;
    }

    /**
     * Looks up the three text views by id once per inflated row so binding does not search again.
     */
    static class ViewHolder extends BaseViewHolder {
        final TextView name;
        final TextView cardNo;
        final TextView status;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cardReportLossNameTextView);
            cardNo = itemView.findViewById(R.id.cardReportLossNoTextView);
            status = itemView.findViewById(R.id.cardReportLossStatusTextView);
        }
    }
}
