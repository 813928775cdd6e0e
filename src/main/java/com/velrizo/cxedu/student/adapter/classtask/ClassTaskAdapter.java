package com.velrizo.cxedu.student.adapter.classtask;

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
import android.widget.LinearLayout;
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
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;
import java.util.Locale;

/**
 * Adapter for the class task list. Each row shows a task's name, notice, classes, attachment count
 * and progress, with an upload or update button chosen by today's status.
 */
public class ClassTaskAdapter extends BaseRecyclerViewAdapter<ClassTask, ClassTaskAdapter.ViewHolder> {

    public ClassTaskAdapter(Context mContext, List<ClassTask> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    protected void bindData(final ViewHolder holder, final int position) {
        final ClassTask classTask = mDataList.get(position);

        // 0 shows only upload, 1 shows only update, and 2 hides the whole button row. Any other
        // value leaves these three views as they were, so a recycled holder keeps the previous
        // row's buttons.
        switch (classTask.getTodayStatus()) {
            case 0:
                holder.classTaskListUploadUpdateContainer.setVisibility(View.VISIBLE);
                holder.classTaskListUploadButton.setVisibility(View.VISIBLE);
                holder.classTaskListUpdateButton.setVisibility(View.GONE);
                break;
            case 1:
                holder.classTaskListUploadUpdateContainer.setVisibility(View.VISIBLE);
                holder.classTaskListUploadButton.setVisibility(View.GONE);
                holder.classTaskListUpdateButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                // No upload or update action
                holder.classTaskListUploadUpdateContainer.setVisibility(View.GONE);
                holder.classTaskListUploadButton.setVisibility(View.GONE);
                holder.classTaskListUpdateButton.setVisibility(View.GONE);
                break;
        }

        holder.classTaskListNameTextView.setText(classTask.getName());

        holder.classTaskListContentTextView.setText(classTask.getNotice());

        holder.classTaskGradeClassLayout.setContent(classTask.getGradeClassNames());

        // The notice text is set even when empty; only the container's visibility depends on it.
        if (TextUtils.isEmpty(classTask.getNotice())) {
            holder.classTaskListContentContainer.setVisibility(View.GONE);
        } else {
            holder.classTaskListContentContainer.setVisibility(View.VISIBLE);
        }

        // A count of zero or less hides the attachment line rather than showing a zero count.
        if (classTask.getAttachmentCounts() > 0) {
            holder.classTaskListEnclosureTextView.setText(
                    mContext.getResources()
                            .getString(
                                    R.string.class_task_file_number,
                                    classTask.getAttachmentCounts()));
            holder.classTaskListEnclosureTextView.setVisibility(View.VISIBLE);
        } else {
            holder.classTaskListEnclosureTextView.setVisibility(View.GONE);
        }

        // For example, 3 done of 10 days reads "3/10".
        holder.classTaskProgressTextView.setText(
                getProgressText(classTask.getProcessDays(), classTask.getTotalDays()));

        // All three click handlers first mark this task's command message read while the unread
        // dot shows. They then forward the clicked view, so the listener can tell the update
        // button, the upload button and the row apart.
        holder.classTaskListUpdateButton.setOnClickListener(
                (view) -> {
                    // The dot's visibility is read at click time, so it reflects the read state
                    // set by the latest bind.
                    if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
                        IMManager.getInstance()
                                .doSingleReadCmdMessage(
                                        "std_mk0307",
                                        classTask.getClassTaskId());
                    }
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClickListener(view, position);
                    }
                });

        holder.classTaskListUploadButton.setOnClickListener(
                (view) -> {
                    if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
                        IMManager.getInstance()
                                .doSingleReadCmdMessage(
                                        "std_mk0307",
                                        classTask.getClassTaskId());
                    }
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClickListener(view, position);
                    }
                });

        holder.itemView.setOnClickListener(
                (view) -> {
                    if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
                        IMManager.getInstance()
                                .doSingleReadCmdMessage(
                                        "std_mk0307",
                                        classTask.getClassTaskId());
                    }
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClickListener(view, position);
                    }
                });
        // 命令消息通知
        if (IMManager.getInstance()
                .getCmdMessageIsRead(
                        "std_mk0307", classTask.getClassTaskId())) {
            // INVISIBLE rather than GONE keeps the dot's space, so the row does not shift once the
            // message is read.
            holder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
        } else {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    /**
     * Builds "processDays/totalDays" with the done part and the slash in the primary colour and
     * the total in middle black. For example, 3 and 10 give "3/" in primary followed by "10".
     */
    public SpannableStringBuilder getProgressText(int processDays, int totalDays) {
        SpannableStringBuilder process = new SpannableStringBuilder();

        SpannableString processString = new SpannableString(processDays + "/");
        ForegroundColorSpan processForegroundColorSpan =
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary));
        // Each span covers its whole piece, so the two colours meet exactly at the slash.
        processString.setSpan(
                processForegroundColorSpan,
                0,
                processString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString totalString =
                new SpannableString(String.format(Locale.getDefault(), "%d", totalDays));
        ForegroundColorSpan totalForegroundColorSpan =
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorMiddleBlack));
        totalString.setSpan(
                totalForegroundColorSpan, 0, totalString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        process.append(processString).append(totalString);

        return process;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_class_task;
    }

    /**
     * Every bound id must exist in item_class_task with the declared type, or binding throws when
     * a holder is created.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.commonCmdNoticeStatusImageView)
        ImageView commonCmdNoticeStatusImageView;

        @BindView(R.id.classTaskListNameTextView)
        TextView classTaskListNameTextView;
        @BindView(R.id.classTaskListContentTextView)
        TextView classTaskListContentTextView;
        @BindView(R.id.classTaskListContentContainer)
        LinearLayout classTaskListContentContainer;
        @BindView(R.id.classTaskGradeClassLayout)
        CommonTitleContentView classTaskGradeClassLayout;
        @BindView(R.id.classTaskProgressTextView)
        TextView classTaskProgressTextView;
        @BindView(R.id.classTaskListEnclosureTextView)
        TextView classTaskListEnclosureTextView;
        @BindView(R.id.classTaskListUploadButton)
        QMUIAlphaButton classTaskListUploadButton;
        @BindView(R.id.classTaskListUpdateButton)
        QMUIAlphaButton classTaskListUpdateButton;
        @BindView(R.id.classTaskListUploadUpdateContainer)
        LinearLayout classTaskListUploadUpdateContainer;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
