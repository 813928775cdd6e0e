/*
 * Lists class fund entries as rows with a date, a weekday, a remark and a signed amount. bindData
 * parses the entry's creation time into milliseconds once and reuses that value for both the date
 * and the weekday. onCreateViewHolder inflates the single row layout through the base class's
 * mInflater.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.annotation.SuppressLint;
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
import com.velrizo.cxedu.student.enity.familycommittee.ClassFund;
import com.velrizo.cxedu.student.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CostListDetailAdapter extends BaseRecyclerViewAdapter<ClassFund,
        CostListDetailAdapter.ViewHolder> {

    public CostListDetailAdapter(Context context, List<ClassFund> list) {
        super(context, list);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void bindData(ViewHolder holder, int position) {
        ClassFund costListDetail = mDataList.get(position);

        // Parsing the time once means the date and weekday columns always come from the same
        // instant.
        long millis = TimeUtils.string2Millis(costListDetail.getCreateTime());

        // The date is formatted with the TimeUtils.YEAR_MONTH_DAY pattern in the device's default
        // locale.
        holder.costListDetailDateTextView
                .setText(TimeUtils
                        .millis2String(millis,
                                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY,
                                        Locale.getDefault())));

        // Type 2 entries show as outgoing with a minus sign, and every other type shows as
        // incoming with a plus. For example, money 12.5 with type 2 gives "-12.50", and 3 with
        // type 1 gives "+3.00".
        if (costListDetail.getType() == 2) {
            holder.costListDetailCostTextView
                    .setText(String
                            .format("-%s", String.format("%.2f", Float.valueOf(costListDetail.getMoney()))));
        } else {
            holder.costListDetailCostTextView
                    .setText(String
                            .format("+%s", String.format("%.2f", Float.valueOf(costListDetail.getMoney()))));
        }

        holder.costListDetailRemarkTextView.setText(costListDetail.getJobTitle());
        holder.costListDetailWeekTextView.setText(TimeUtils.getChineseWeek(millis));
        // Reports the position captured when this row was bound, and only when an item click
        // listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.costListDetailDateTextView)
        TextView costListDetailDateTextView;
        @BindView(R.id.costListDetailWeekTextView)
        TextView costListDetailWeekTextView;
        @BindView(R.id.costListDetailRemarkTextView)
        TextView costListDetailRemarkTextView;
        @BindView(R.id.costListDetailCostTextView)
        TextView costListDetailCostTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // Every view type uses this one layout.
        return R.layout.item_family_committee_cost_list_detail;
    }
}
