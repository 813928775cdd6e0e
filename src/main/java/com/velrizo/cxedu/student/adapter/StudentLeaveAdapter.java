/*
 * Shows a list of student leave requests, one row per LeaveInfo, on top of the base recycler
 * adapter. bindData maps the numeric state to a colored status label and fills in the title,
 * reason, start and end times and the publisher text from getStartPersonText. It shows the
 * approval buttons only when the item allows auditing, and uses isNeedHideTime to hide the day
 * header when the item above was created on the same day. Row and button clicks first mark the
 * item's command message read through the IMManager singleton when the unread icon is visible,
 * then pass the clicked view and position to the inherited item listener.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.leave.LeaveInfo;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.timeline.TimeLineView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * StudentLeaveAdapter
 *
 * @description 学生请假的 adapter
 */
public class StudentLeaveAdapter extends BaseRecyclerViewAdapter<LeaveInfo, StudentLeaveAdapter.ViewHolder> {

    /**
     * Every row uses this one layout; viewType is ignored, and onCreateViewHolder inflates
     * whatever this returns.
     */
    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_student_leave;
    }

    /**
     * Hands context and list to the base adapter; this class keeps no state of its own.
     */
    public StudentLeaveAdapter(Context context, List<LeaveInfo> data) {
        super(context, data);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {

        // Reads the item straight from the inherited list, so position must be a valid index into
        // it at bind time.
        final LeaveInfo leaveInfo = mDataList.get(position);

        // States 0 to 4 each pick a label, a background and a text color; 1, 3 and 4 share the
        // primary style and differ only in text, and any other value changes nothing on the status
        // view.
        switch (leaveInfo.getState()) {
            case 0:
                //待审批
                holder.studentLeaveStatus.setText(R.string.student_leave_wait_audit);
                holder.studentLeaveStatus.setBackgroundResource(R.drawable.bg_status_color_yellow);
                holder.studentLeaveStatus.setTextColor(ResourceHelper.getColor(mContext, R.color.label_color_yellow));
                break;
            case 1:
                //通过
                holder.studentLeaveStatus.setText(R.string.student_leave_agreed);
                holder.studentLeaveStatus.setBackgroundResource(R.drawable.bg_status_color_primary);
                holder.studentLeaveStatus.setTextColor(ResourceHelper.getColor(mContext, R.color.label_color_primary));
                break;
            case 2:
                //拒绝
                holder.studentLeaveStatus.setText(R.string.student_leave_disagreed);
                holder.studentLeaveStatus.setBackgroundResource(R.drawable.bg_status_color_red);
                holder.studentLeaveStatus.setTextColor(ResourceHelper.getColor(mContext, R.color.label_color_red));
                break;
            case 3:
                holder.studentLeaveStatus.setText(R.string.student_leave_left);
                holder.studentLeaveStatus.setBackgroundResource(R.drawable.bg_status_color_primary);
                holder.studentLeaveStatus.setTextColor(ResourceHelper.getColor(mContext, R.color.label_color_primary));
                break;
            case 4:
                holder.studentLeaveStatus.setText(R.string.student_leave_back);
                holder.studentLeaveStatus.setBackgroundResource(R.drawable.bg_status_color_primary);
                holder.studentLeaveStatus.setTextColor(ResourceHelper.getColor(mContext, R.color.label_color_primary));
                break;
            default:
                break;
        }

        //假条主体内容
        holder.studentLeaveTitleTextView.setText(mContext.getResources().getString(R.string.student_leave_whos_leave, leaveInfo.getName()));
        // Wraps the reason type in parentheses, e.g. a reason type of Sick becomes (Sick).
        holder.studentLeaveNumberTextView.setText(String.format("(%s)", leaveInfo.getReasonTypeChs()));
        holder.studentLeaveStartTimeLayout.setContent(leaveInfo.getBeginTime());
        holder.studentLeaveEndTimeLayout.setContent(leaveInfo.getEndTime());
        // Publisher text depends only on getStartType: 0 gives the highlighted teacher label, and
        // any other value gives the parents label.
        holder.studentLeavePublisherLayout.setContent(getStartPersonText(leaveInfo.getStartType()));

        //假条审批。当用户有审批权限时，显示
        holder.studentLeaveApprovalLayout.setVisibility(leaveInfo.getShowAuditBtn() == 1 ? View.VISIBLE : View.GONE);

        //时间
        holder.dynamicTimeTextView.setText(leaveInfo.getChsWeekDay());
        // Compares this item with the one above it: position 0 passes -1 and always shows its
        // header; at position 4, if items 3 and 4 were created on the same day, the header is
        // hidden, so each day's group shows it only once.
        holder.dynamicTimeTextView.setVisibility(isNeedHideTime(position, position - 1) ? View.GONE : View.VISIBLE);

        // The lambda captures this bind's holder and position; rebinding a recycled row installs a
        // fresh listener, so a click reports the position last bound to that row.
        holder.itemView.setOnClickListener(v -> {
            if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
                // The unread check reads the icon's visibility at click time, and the last step of
                // bindData sets that visibility from the read state.
                IMManager.getInstance().doSingleReadCmdMessage("std_mk0306", leaveInfo.getId());
            }
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        // The agree button repeats the row's click handling; the position is the same, so the
        // receiver tells the row and the two buttons apart by the view it is passed.
        holder.studentLeaveAgreeButton.setOnClickListener(v -> {
            if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
                IMManager.getInstance().doSingleReadCmdMessage("std_mk0306", leaveInfo.getId());
            }
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        // Same handling as the agree button; only the view passed on differs.
        holder.studentLeaveDisagreeButton.setOnClickListener(v -> {
            if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
                IMManager.getInstance().doSingleReadCmdMessage("std_mk0306", leaveInfo.getId());
            }
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });


        // Sets the icon state that the click listeners above test; INVISIBLE rather than GONE
        // keeps the row's layout from shifting once the item is read.
        if (IMManager.getInstance().getCmdMessageIsRead("std_mk0306", leaveInfo.getId())) {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
        } else {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent so the row gets its layout params, but passes false so
        // RecyclerView does the attaching itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    /**
     * 根据发起人类型显示不同颜色的内容
     *
     * @param applicationType Integer
     */
    public SpannableString getStartPersonText(int applicationType) {
        //默认发起人为家长
        SpannableString spannableString
                = new SpannableString(ResourceHelper.getString(mContext, R.string.parents));
        //发起人为老师，直接显示老师，并且高亮
        if (applicationType == 0) {
            // Type 0 swaps the default parents text for the teacher text and colors it with the
            // primary color; every other type keeps the parents text and colors it yellow. Each
            // span runs from 0 to the full length, so the whole word is colored.
            spannableString = new SpannableString(ResourceHelper.getString(mContext, R.string.teacher));
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary))
                    , 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.label_color_yellow))
                    , 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;

    }

    /**
     * Holds one row's views; the fields are package-private so the binding class in this package
     * can assign them.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.dynamicTimeTextView)
        TextView dynamicTimeTextView;
        @BindView(R.id.studentLeaveTitleTextView)
        TextView studentLeaveTitleTextView;
        @BindView(R.id.studentLeaveNumberTextView)
        TextView studentLeaveNumberTextView;
        @BindView(R.id.studentLeaveStatus)
        TextView studentLeaveStatus;
        @BindView(R.id.studentLeavePublisherLayout)
        CommonTitleContentView studentLeavePublisherLayout;
        @BindView(R.id.studentLeavePointStart)
        TimeLineView studentLeavePointStart;
        @BindView(R.id.studentLeaveTimeLayout)
        LinearLayout studentLeaveTimeLayout;
        @BindView(R.id.studentLeavePointEnd)
        TimeLineView studentLeavePointEnd;
        @BindView(R.id.studentLeaveStartTimeLayout)
        CommonTitleContentView studentLeaveStartTimeLayout;
        @BindView(R.id.studentLeaveEndTimeLayout)
        CommonTitleContentView studentLeaveEndTimeLayout;
        @BindView(R.id.studentLeaveApprovalLayout)
        LinearLayout studentLeaveApprovalLayout;
        @BindView(R.id.studentLeaveConfirmBackLayout)
        RelativeLayout studentLeaveConfirmBackLayout;
        @BindView(R.id.studentLeaveNoNeedApprovalLayout)
        RelativeLayout studentLeaveNoNeedApprovalLayout;
        @BindView(R.id.studentLeaveAgreeButton)
        QMUIAlphaButton studentLeaveAgreeButton;
        @BindView(R.id.studentLeaveDisagreeButton)
        QMUIAlphaButton studentLeaveDisagreeButton;
        @BindView(R.id.commonCmdNoticeStatusImageView)
        ImageView commonCmdNoticeStatusImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; the returned unbinder is not stored, so
            // the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 是否隐藏时间
     *
     * @param currentPosition    当前position位置，与其显示的时间做比较
     * @param previousPosition   当前position位置，前一个位置的比较时间
     * @return boolean
     */
    private boolean isNeedHideTime(int currentPosition, int previousPosition) {
        // Returns true only when both items were created on the same calendar day; a previous
        // index of -1 means there is no item above, so the header shows.
        if (previousPosition == -1) {
            return false;
        }

        LeaveInfo currentCommonCmdNotice = mDataList.get(currentPosition);
        LeaveInfo previousCommonCmdNotice = mDataList.get(previousPosition);

        // A null entry above also keeps the header visible.
        if(previousCommonCmdNotice == null){
            return false;
        }

        // Both create times are parsed with the full date-time pattern and rewritten as
        // year-month-day, dropping hours, minutes and seconds so that only the day is compared.
        String currentTime = TimeUtils.string2string(currentCommonCmdNotice.getCreateTime()
                , new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault())
                , new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY, Locale.getDefault()));

        String previousTime = TimeUtils.string2string(previousCommonCmdNotice.getCreateTime()
                , new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault())
                , new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY, Locale.getDefault()));

        // String equality of the day parts decides; different days return false and the header
        // stays visible.
        return currentTime.equals(previousTime);

    }
}
