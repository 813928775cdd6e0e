/*
 * Lists ConsumptionRecord items. Each row shows getSpendDay, getChsWeek and the two-decimal total
 * from getTotalSpend. Rows are inflated from item_consumption_recharge with the base adapter's
 * mInflater. A tap forwards the row's position to mItemClickListener when one is set.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionRecord;

public class ConsumptionRechargeListAdapter extends BaseRecyclerViewAdapter<ConsumptionRecord, ConsumptionRechargeListAdapter.ViewHolder> {

    public ConsumptionRechargeListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching, so it gets the RecyclerView's
        // layout params and is added by the RecyclerView.
        View view = mInflater.inflate(generalLayoutId(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        final int temPosition = position;
        ConsumptionRecord item = mDataList.get(position);
        // The listener field is read at click time, so a listener registered after binding still
        // works; it reports the position the row was bound with.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(view, temPosition);
            }
        });
        holder.mConsumptionRechargeDate.setText(item.getSpendDay());
        holder.mConsumptionRechargeDay.setText(item.getChsWeek());
        // The total is rounded to two decimals in the default format locale, so 35.456 shows as
        // 35.46.
        holder.mConsumptionRechargeAmount.setText(String.format("%.2f", item.getTotalSpend()));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_consumption_recharge;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.consumptionRechargeDate)
        TextView mConsumptionRechargeDate;
        @BindView(R.id.consumptionRechargeDay)
        TextView mConsumptionRechargeDay;
        @BindView(R.id.consumptionRechargeAmount)
        TextView mConsumptionRechargeAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
