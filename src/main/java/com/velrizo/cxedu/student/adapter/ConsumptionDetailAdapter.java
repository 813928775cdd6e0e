/*
 * Shows the spending entries of one day as a timeline. Each row gives the time, the terminal name
 * and the amount as a negative figure. The beans come from the base adapter's mDataList, and
 * onCreateViewHolder inflates item_consumption_detail. bindData hides the connecting line above
 * the first row and picks a place icon from the row's position.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionOneDayDetail;
import com.velrizo.cxedu.student.util.ResourceHelper;

import java.util.Locale;

public class ConsumptionDetailAdapter extends BaseRecyclerViewAdapter<ConsumptionOneDayDetail.SpendMoneyVosBean, ConsumptionDetailAdapter.ViewHolder> {
    public ConsumptionDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_consumption_detail;
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {

        ConsumptionOneDayDetail.SpendMoneyVosBean oneDayDetail = mDataList.get(position);

        holder.consumptionDetailTimeTextView.setText(oneDayDetail.getSimpleSpendTime());
        // A minus sign is written before the two-decimal amount in the device locale, so 12.5
        // becomes "-12.50".
        holder.consumptionDetailAmountTextView.setText(String.format(Locale.getDefault(),"-%.2f", oneDayDetail.getSpendBalance()));
        holder.consumptionDetailPlaceTextView.setText(oneDayDetail.getTerminalName());

        // Both cases set the visibility because holders are reused. The top row drops the line
        // leading into it, and a reused holder moved further down must show the line again.
        holder.consumptionDetailStartLine.setVisibility((position == 0) ? View.GONE : View.VISIBLE);

        // The checks run in order and the first match wins. Even positions such as 0, 2 and 4 get
        // the drink icon. Odd multiples of 3, such as 3 and 9, get the coffee icon. Odd multiples
        // of 5 not divisible by 3, such as 5 and 25, get icon_consumption_detail_afeternoon.
        if (position % 2 == 0) {
            holder.consumptionDetailPlaceTextView.setCompoundDrawablesRelative(ResourceHelper.getDrawable(mContext,R.drawable.iocn_consumption_detail_drink), null, null, null);
        } else if (position % 3 == 0) {
            holder.consumptionDetailPlaceTextView.setCompoundDrawablesRelative(ResourceHelper.getDrawable(mContext,R.drawable.icon_consumption_detail_coffee), null, null, null);
        } else if (position % 4 == 0) {
            holder.consumptionDetailPlaceTextView.setCompoundDrawablesRelative(ResourceHelper.getDrawable(mContext,R.drawable.icon_consumption_detail_breakfest), null, null, null);
        } else if (position % 5 == 0) {
            holder.consumptionDetailPlaceTextView.setCompoundDrawablesRelative(ResourceHelper.getDrawable(mContext,R.drawable.icon_consumption_detail_afeternoon), null, null, null);
        } else if (position % 6 == 0) {
            holder.consumptionDetailPlaceTextView.setCompoundDrawablesRelative(ResourceHelper.getDrawable(mContext,R.drawable.icon_consumption_detail_dinner), null, null, null);
        } else {
            // Positions matching no case, such as 1 and 7, have their drawables cleared so a
            // reused holder does not keep an earlier row's icon.
            holder.consumptionDetailPlaceTextView.setCompoundDrawablesRelative(null, null, null, null);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.consumptionDetailStartLine)
        View consumptionDetailStartLine;
        @BindView(R.id.consumptionDetailTimeTextView)
        TextView consumptionDetailTimeTextView;
        @BindView(R.id.consumptionDetailPlaceTextView)
        TextView consumptionDetailPlaceTextView;
        @BindView(R.id.consumptionDetailAmountTextView)
        TextView consumptionDetailAmountTextView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
