/*
 * Lists RechargeRecord entries from mDataList. Each row shows the amount with two decimals, an
 * icon and title chosen by changeType, and a two-line date built by generateDateTime.
 * onCreateViewHolder inflates the layout from generalLayoutId. The ViewHolder binds its fields
 * through ButterKnife, and bindData then fills them for each position.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.velrizo.cxedu.student.enity.accountpay.RechargeRecord;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class RechargeRecordListAdapter extends BaseRecyclerViewAdapter<RechargeRecord,
        RechargeRecordListAdapter.ViewHolder> {

    public RechargeRecordListAdapter(Context context, List<RechargeRecord> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {

        RechargeRecord record = mDataList.get(position);
        // %.2f rounds to two decimals using the default locale, so 12.5 shows as 12.50 and 3.456
        // as 3.46.
        holder.rechargeRecordAmountTextView.setText(String.format("%.2f", record.getRechargeMoney()));
        // Only change types 1, 5 and 9 set an icon and title. Any other value leaves both views as
        // they already are.
        switch (record.getChangeType()) {
            case 1:
                holder.rechargeRecordIconImageView.setImageResource(R.drawable.icon_recharge_cache);
                holder.rechargeRecordTitleTextView.setText(ResourceHelper.getString(mContext, R.string
                        .recharge_record_cash));
                break;
            case 5:
                holder.rechargeRecordIconImageView.setImageResource(R.drawable.icon_recharge_phone);
                holder.rechargeRecordTitleTextView.setText(ResourceHelper.getString(mContext, R.string
                        .recharge_record_phone));
                break;
            case 9:
                holder.rechargeRecordIconImageView.setImageResource(R.drawable
                        .icon_recharge_trapping_mechine);
                holder.rechargeRecordTitleTextView.setText(ResourceHelper.getString(mContext, R.string
                        .recharge_record_machine));
                break;
            default:
        }

        // The StringBuilder result is passed straight to setText as a CharSequence.
        holder.rechargeRecordDateTextView.setText(generateDateTime(record.getChangeTime()));

    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 格式化时间
     *
     * @param time 传入要格式化的时间
     * @return 日期、换行、星期和时间拼接成的字符串
     */
    public StringBuilder generateDateTime(String time) {

        StringBuilder stringBuilder = new StringBuilder();
        long timeInLong = TimeUtils.string2Millis(time);
        // 日期
        stringBuilder.append(TimeUtils.millis2String(timeInLong, new SimpleDateFormat(TimeUtils
                .YEAR_MONTH_DAY))).append("\n");
        // 星期
        stringBuilder.append(TimeUtils.getChineseWeek(timeInLong)).append("  ");
        // 时间
        stringBuilder.append(TimeUtils.millis2String(timeInLong, new SimpleDateFormat(TimeUtils
                .HOUR_MINUTE_SECONDS)));

        return stringBuilder;
    }

    /**
     * Every view type maps to the same item_recharge_record layout.
     */
    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_recharge_record;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rechargeRecordIconImageView)
        ImageView rechargeRecordIconImageView;
        @BindView(R.id.rechargeRecordTitleTextView)
        TextView rechargeRecordTitleTextView;
        @BindView(R.id.rechargeRecordAmountTextView)
        TextView rechargeRecordAmountTextView;
        @BindView(R.id.rechargeRecordDateTextView)
        TextView rechargeRecordDateTextView;

        ViewHolder(View view) {
            super(view);
            // Binding here fills all four fields before bindData reads them.
            ButterKnife.bind(this, view);
        }
    }
}
