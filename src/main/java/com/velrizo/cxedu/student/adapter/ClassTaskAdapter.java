/*
 * Binds class task records to list cards showing the task's state label and action button, name,
 * notice, publisher, punch frequency, attachment count, progress and an unread marker. bindData
 * reads the item at the position from mDataList and sets every view of the holder that
 * onCreateViewHolder inflates from item_class_task. getProgressText and getFrequencyDescribe turn
 * raw counts and day lists into display text. A click on the card or its button first marks the
 * task's command message as read through IMManager while the unread marker is showing, then
 * forwards to the shared item click listener.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.classtask.ClassTask;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;

public class ClassTaskAdapter extends BaseRecyclerViewAdapter<ClassTask, ClassTaskAdapter.ViewHolder> {

    public ClassTaskAdapter(Context context, List<ClassTask> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ClassTaskAdapter.ViewHolder holder, final int position) {

        // Views are recycled. A status other than 0, 1 or 2 matches no case, so the label and
        // button keep whatever an earlier bound item set.
        final ClassTask classTask = mDataList.get(position);

        //设置表面任务状态
        switch (classTask.getStatus()) {
            // Status 0 shows the not-started label in light black and hides the action button.
            case 0:
                holder.classTaskRightLabelTextView.setBackgroundResource(R.drawable.bg_status_color_black);
                holder.classTaskRightLabelTextView.setText(R.string.tab_not_started);
                holder.classTaskCardButton.setVisibility(View.GONE);
                holder.classTaskRightLabelTextView.setTextColor(ResourceHelper.getColor(mContext, R.color.colorLightBlack));
                break;
            case 1:
                // In the running state the button is always made visible. todayStatus 0 shows the
                // punch action with a yellow label, and 1 puts the update text on both label and
                // button in the primary color. Any other value changes neither texts nor colors.
                int todayStatus = classTask.getTodayStatus();
                if (todayStatus == 0) {
                    /*
                        设置未打卡文本及文本色和获取任务理由按钮颜色等底色
                     */
                    holder.classTaskCardButton.setText(R.string.class_task_to_card);

                    holder.classTaskRightLabelTextView.setText(R.string.class_task_status_not_punch);

                    holder.classTaskRightLabelTextView.setBackgroundResource(R.drawable.bg_status_color_yellow);
                    holder.classTaskRightLabelTextView.setTextColor(ResourceHelper.getColor(mContext, R.color.label_color_yellow));
                } else if (todayStatus == 1) {
                    /*
                        设置已打卡文本及文本色和获取任务理由按钮颜色等底色
                     */
                    holder.classTaskRightLabelTextView.setText(R.string.class_task_status_punch_update);
                    holder.classTaskCardButton.setText(R.string.class_task_status_punch_update);

                    holder.classTaskRightLabelTextView.setBackgroundResource(R.drawable.bg_status_color_primary);
                    holder.classTaskRightLabelTextView.setTextColor(ResourceHelper.getColor(mContext, R.color.colorPrimary));
                }
                //设置获取任务理由visibility
                holder.classTaskCardButton.setVisibility(View.VISIBLE);
                break;
            // Status 2 uses the same light-black look as status 0 with the ended text, and hides
            // the button.
            case 2:
                holder.classTaskRightLabelTextView.setBackgroundResource(R.drawable.bg_status_color_black);
                holder.classTaskRightLabelTextView.setText(R.string.class_task_status_end);
                holder.classTaskCardButton.setVisibility(View.GONE);
                holder.classTaskRightLabelTextView.setTextColor(ResourceHelper.getColor(mContext, R.color.colorLightBlack));
                break;
        }

        //设置任务名
        holder.classTaskLeftLabelTextView.setText(classTask.getName());

        //设置扩展文本
        if (TextUtils.isEmpty(classTask.getNotice())) {
            // The text is assigned below in both branches, so a hidden row holds this item's
            // notice, possibly null, rather than a recycled one.
            holder.classTaskExpandTextView.setVisibility(View.GONE);
        } else {
            holder.classTaskExpandTextView.setVisibility(View.VISIBLE);
        }
        holder.classTaskExpandTextView.setText(classTask.getNotice());

        //设置各View数据
        holder.classTaskPublisherLayout.setContent(classTask.getUserName());
        // The frequency set here is replaced by the branch below in every case.
        holder.classTaskFrequencyLayout.setContent(getFrequencyDescribe(classTask.getDayOfWeek()));

        //设置打卡频率
        if (classTask.getFrequencyCode() == 1) {
            // Frequency code 2 shows the fixed every-other-day string. Code 1 and any other code
            // use the weekday description.
            holder.classTaskFrequencyLayout.setContent(getFrequencyDescribe(classTask.getDayOfWeek()));
        } else if (classTask.getFrequencyCode() == 2) {
            //隔日打卡
            holder.classTaskFrequencyLayout.setContent(
                    ResourceHelper.getString(mContext, R.string.class_task_punch_frequency_interval_day));
        } else {
            holder.classTaskFrequencyLayout.setContent(getFrequencyDescribe(classTask.getDayOfWeek()));
        }

        //设置附件个数
        if (classTask.getEnclosureNumber() > 0) {
            // The count is formatted into the class_task_file_number resource. Zero or a negative
            // count hides the row.
            holder.classTaskFileNumberTextView.setText(mContext.getResources()
                    .getString(R.string.class_task_file_number, classTask.getEnclosureNumber()));
            holder.classTaskFileNumberTextView.setVisibility(View.VISIBLE);
        } else {
            holder.classTaskFileNumberTextView.setVisibility(View.GONE);
        }

        //设置任务进度
        holder.classTaskProgressTextView.setText(getProgressText(classTask.getMeProcess(), classTask.getPeriod()));

        // Both listeners report the position captured at this bind, together with the task bound
        // with it.
        holder.classTaskCardButton.setOnClickListener(v -> {
            // The read call is made only while the marker is visible, meaning IMManager reported
            // the message unread at the last bind. The marker itself is not hidden here and only
            // changes on the next bind.
            if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
                IMManager.getInstance().doSingleReadCmdMessage("std_mk911", classTask.getId());
            }
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        // A click anywhere on the card behaves exactly like a click on the button.
        holder.itemView.setOnClickListener(v -> {
            if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
                IMManager.getInstance().doSingleReadCmdMessage("std_mk911", classTask.getId());
            }
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        // Read state is looked up by task id under the same command key the click handlers use, so
        // a click's read mark shows on the next bind. INVISIBLE keeps the marker's space in the
        // layout, unlike GONE.
        if (IMManager.getInstance().getCmdMessageIsRead("std_mk911", classTask.getId())) {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
        } else {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取打卡ViewHolder
     *
     * @param parent   父视图
     * @param viewType 视图类型
     * @return 创建的ClassTaskViewHolder
     */
    @Override
    @NonNull
    public ClassTaskAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with parent for its layout params but not attached, because the
        // RecyclerView adds the item view itself.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(generalLayoutId(viewType), parent, false));
    }

    /**
     * 获取打卡进度文本
     *
     * @param curProgress  当前任务进度
     * @param totalProgress 任务总进度
     * @return 格式化的文本
     */
    public SpannableStringBuilder getProgressText(int curProgress, int totalProgress) {
        // Builds "current/total" where only the current count and slash take the primary color.
        // For example, (3, 10) colors "3/" and appends "10" uncolored, so the text reads 3/10.
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        SpannableString curPunchSpan = new SpannableString(curProgress + "/");
        ForegroundColorSpan curPunchProgressColorSpan = new ForegroundColorSpan(
                mContext.getResources().getColor(R.color.colorPrimary));
        // EXCLUSIVE_EXCLUSIVE keeps the total appended after this span from taking on its color.
        curPunchSpan.setSpan(curPunchProgressColorSpan, 0, curPunchSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(curPunchSpan).append(String.format("%d", totalProgress));

        return ssb;
    }

    public String getFrequencyDescribe(String dayOfWeek) {
        // A null or empty day list means every day.
        if (TextUtils.isEmpty(dayOfWeek)) {
            return ResourceHelper.getString(mContext, R.string.class_task_punch_frequency_everyday);
        }

        // Expects comma-separated day numbers, and a part that is not an integer makes
        // Integer.parseInt throw NumberFormatException. Exactly seven parts, such as
        // "1,2,3,4,5,6,7", collapse to the every-day string without checking which days they are.
        String[] day = dayOfWeek.split(",");
        if (day.length == 7) {
            return ResourceHelper.getString(mContext, R.string.class_task_punch_frequency_everyday);
        }

        // Otherwise "1,3,5" becomes 每周 followed by the names TimeUtils returns for 1, 3 and 5,
        // joined by commas with none after the last.
        StringBuilder frequency = new StringBuilder();
        frequency.append("每周");
        for (int i = 0; i < day.length; i++) {
            frequency.append(TimeUtils.getDayOfWeekByDay(Integer.parseInt(day[i])));
            if (i != day.length - 1) {
                frequency.append(",");
            }
        }
        return frequency.toString();
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // There is a single view type, so every item uses this layout regardless of viewType.
        return R.layout.item_class_task;
    }

    /**
     * Its fields are filled by ButterKnife in the constructor and cleared by the matching
     * ViewBinding's unbind.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.classTaskLeftLabelTextView)
        TextView classTaskLeftLabelTextView;

        @BindView(R.id.classTaskRightLabelTextView)
        TextView classTaskRightLabelTextView;

        @BindView(R.id.classTaskDescribeTextView)
        TextView classTaskDescribeTextView;

        @BindView(R.id.classTaskExpandTextView)
        TextView classTaskExpandTextView;

        @BindView(R.id.classTaskCardButton)
        QMUIAlphaButton classTaskCardButton;

        @BindView(R.id.classTaskPublisherLayout)
        CommonTitleContentView classTaskPublisherLayout;

        @BindView(R.id.classTaskFrequencyLayout)
        CommonTitleContentView classTaskFrequencyLayout;

        @BindView(R.id.classTaskProgressTextView)
        TextView classTaskProgressTextView;

        @BindView(R.id.classTaskFileNumberTextView)
        TextView classTaskFileNumberTextView;

        @BindView(R.id.commonCmdNoticeStatusImageView)
        ImageView commonCmdNoticeStatusImageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
