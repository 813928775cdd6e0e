/*
 * Lays out one cell per day of a class task's punch record, styling each cell by that day's
 * status: future, today, missed, or punched. bindData reads the ClassTaskStatus at the position
 * from mDataList and writes its date as month and day through getFormatDate. It then picks text
 * color, background and icon from the status. Only punched days forward clicks to the item click
 * listener.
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
import com.velrizo.cxedu.student.enity.classtask.ClassTaskStatus;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ClassTaskDetailPunchAdapter
        extends BaseRecyclerViewAdapter<ClassTaskStatus, ClassTaskDetailPunchAdapter.ViewHolder> {

    public ClassTaskDetailPunchAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        final ClassTaskStatus classTaskPunchStatus = mDataList.get(position);

        holder.classTaskDetailPunchTextView.setText(getFormatDate(classTaskPunchStatus.getTime()));

        switch (classTaskPunchStatus.getStatus()) {
            // Status 0 is a day not yet reached, shown with light-black text, the future
            // background and no icon.
            case 0:
                //展示当前未到而且不是今天的天数
                holder.classTaskDetailPunchTextView.setTextColor(
                        ResourceHelper.getColor(mContext, R.color.colorLightBlack));
                holder.itemView.setBackgroundResource(R.drawable.bg_shape_rectangle_punch_future);
                holder.classTaskDetailPunchImageView.setVisibility(View.GONE);
                break;
            case 1:
                // Status 1 splits on whether the time string, parsed with the YEAR_MONTH_DAY
                // pattern, is today. Today gets primary-color text and no icon. Any other
                // unpunched day gets white text with the not-punched icon.
                if (TimeUtils.isToday(classTaskPunchStatus.getTime(),
                        new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY))) {
                    //显示当前天数
                    holder.classTaskDetailPunchTextView.setTextColor(
                            ResourceHelper.getColor(mContext, R.color.colorPrimary));
                    holder.itemView.setBackgroundResource(R.drawable.bg_shape_rectangle_punch_today);
                    holder.classTaskDetailPunchImageView.setVisibility(View.GONE);
                } else {
                    //展示不是今天而且没打卡的天数
                    holder.classTaskDetailPunchTextView.setTextColor(
                            ResourceHelper.getColor(mContext, R.color.colorWhite));
                    holder.itemView.setBackgroundResource(R.drawable.bg_shape_rectangle_punch_not);
                    holder.classTaskDetailPunchImageView
                    .setImageResource(R.drawable.icon_class_detail_punched_not);
                    holder.classTaskDetailPunchImageView.setVisibility(View.VISIBLE);
                }
                break;
            // Status 2 shows white text on the punched background with the punched icon. Any other
            // status matches no case and keeps the recycled cell's colors and icon.
            case 2:
                //显示已打卡天数
                holder.classTaskDetailPunchTextView.setTextColor(
                        ResourceHelper.getColor(mContext, R.color.colorWhite));
                holder.itemView.setBackgroundResource(R.drawable.bg_shape_rectangle_punched);
                holder.classTaskDetailPunchImageView
                .setImageResource(R.drawable.icon_class_task_detail_punched);
                holder.classTaskDetailPunchImageView.setVisibility(View.VISIBLE);
                break;
        }

        // The status is read at click time from the bound item, so only punched days (status 2)
        // reach the listener. Other cells consume the click without effect.
        holder.itemView.setOnClickListener(view -> {
            if (classTaskPunchStatus.getStatus() == 2) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener(view, position);
                }
            }
        });
    }

    /**
     * 获取打卡项ViewHolder
     *
     * @param parent   父视图
     * @param viewType 视图类型
     * @return 创建的ClassTaskDetailPunchViewHolder
     */
    @Override
    @NonNull
    public ClassTaskDetailPunchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with parent for its layout params but not attached, because the
        // RecyclerView adds the view.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // Every cell uses this one layout whatever the viewType.
        return R.layout.item_class_task_detail_punch_progress;
    }

    /**
     * 格式化打卡项日期
     *
     * @param strDate 格式化前日期
     * @return 格式化后日期
     */
    public String getFormatDate(String strDate) {
        // Parses the string to milliseconds with the YEAR_MONTH_DAY pattern and reads the fields
        // from a Calendar in the default time zone. Calendar.MONTH counts from 0, so month index 2
        // becomes 3. The result is 3月 followed by the day number with no suffix.
        Calendar curDate = Calendar.getInstance();
        curDate.setTimeInMillis(TimeUtils.string2Millis(strDate
                , new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY)));
        return (curDate.get(Calendar.MONTH) + 1) + "月" + curDate.get(Calendar.DAY_OF_MONTH);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.classTaskDetailPunchTextView)
        TextView classTaskDetailPunchTextView;

        @BindView(R.id.classTaskDetailPunchImageView)
        ImageView classTaskDetailPunchImageView;

        ViewHolder(View view) {
            super(view);
            // The constructor binds both fields to views inside the inflated cell.
            ButterKnife.bind(this, view);
        }
    }
}
