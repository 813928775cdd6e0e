/*
 * Shows one calendar cell per `ClassTaskStatus` in the task-detail punch progress strip. Each cell
 * gets a short month-day label, and its text color, background and icon come from the item's
 * status code and today flag. A click on the row is passed to the shared item listener only when
 * the item's status is 2. Every cell uses the same layout, and its views are bound through
 * ButterKnife in the holder.
 */
package com.velrizo.cxedu.student.adapter.classtask;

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
import java.util.Locale;

public class ClassTaskDetailPunchAdapter extends
        BaseRecyclerViewAdapter<ClassTaskStatus, ClassTaskDetailPunchAdapter.ViewHolder> {

    public ClassTaskDetailPunchAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        // `mDataList` and `mContext` are kept by the base adapter, and `position` must fall inside
        // that list.
        final ClassTaskStatus classTaskStatus = mDataList.get(position);
        holder.classTaskDetailPunchTextView.setText(getFormatDate(classTaskStatus.getTaskDate()));

        // The styling depends only on this code. Status 0 gives the future style with no icon,
        // status 1 splits on the today flag, and status 2 gives the punched style with its icon.
        // Any other value matches no case, so a recycled holder keeps the color, background and
        // icon visibility of the item it showed before.
        switch (classTaskStatus.getStatus()) {
            case 0:
                holder.classTaskDetailPunchTextView.setTextColor(ResourceHelper.getColor(mContext, R.color.colorLightBlack));
                holder.itemView.setBackgroundResource(R.drawable.bg_shape_rectangle_punch_future);
                // Holders are reused, so the icon is hidden explicitly; otherwise an icon left
                // from an earlier status-1 or status-2 item would stay visible.
                holder.classTaskDetailPunchImageView.setVisibility(View.GONE);
                break;
            case 1:
                // A today flag of exactly 1 marks the current day, and that day gets the
                // highlighted style with no icon. Any other flag value means a day that was not
                // punched, shown with the "not punched" icon.
                if (classTaskStatus.getToday() == 1) {
                    holder.classTaskDetailPunchTextView.setTextColor(ResourceHelper.getColor(mContext, R.color.colorPrimary));
                    holder.itemView.setBackgroundResource(R.drawable.bg_shape_rectangle_punch_today);
                    holder.classTaskDetailPunchImageView.setVisibility(View.GONE);

                } else {
                    holder.classTaskDetailPunchTextView.setTextColor(ResourceHelper.getColor(mContext, R.color.colorWhite));
                    holder.itemView.setBackgroundResource(R.drawable.bg_shape_rectangle_punch_not);
                    holder.classTaskDetailPunchImageView.setImageResource(R.drawable.icon_class_detail_punched_not);
                    holder.classTaskDetailPunchImageView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                holder.classTaskDetailPunchTextView.setTextColor(ResourceHelper.getColor(mContext, R.color.colorWhite));
                holder.itemView.setBackgroundResource(R.drawable.bg_shape_rectangle_punched);
                holder.classTaskDetailPunchImageView.setImageResource(R.drawable.icon_class_task_detail_punched);
                holder.classTaskDetailPunchImageView.setVisibility(View.VISIBLE);
                break;
        }

        // The lambda captures this item and the bind-time position. The status check runs on the
        // captured object when the click happens, so only status-2 cells report a click.
        holder.itemView.setOnClickListener(v -> {
            if (classTaskStatus.getStatus() == 2 && mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType),
                parent, false));
    }

    /**
     * Parses the date string using the `YEAR_MONTH_DAY` pattern in the default locale and rebuilds
     * it as month, the character 月, then day. `Calendar.MONTH` counts from zero, so 1 is added.
     * For a string that parses to 5 March, `MONTH` is 2, and the result is "3月5" with no day
     * suffix.
     */
    public String getFormatDate(String strData) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.string2Millis(strData,
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY, Locale.getDefault())));
        return (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The fields are filled by `ButterKnife.bind` in the constructor, which goes through the
     * generated binding class.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.classTaskDetailPunchTextView)
        TextView classTaskDetailPunchTextView;
        @BindView(R.id.classTaskDetailPunchImageView)
        ImageView classTaskDetailPunchImageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The view type is ignored; every cell inflates the same punch-progress layout.
     */
    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_class_task_detail_punch_progress;
    }
}
