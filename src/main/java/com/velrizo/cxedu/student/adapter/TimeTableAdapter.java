/*
 * Shows one timetable entry per row: course name, teacher line, a "begin-end" time range and a
 * status marker. The course state picks the name colour, the dot drawable and whether the status
 * text appears. Rows come from the base class's mDataList, are inflated through mInflater, and
 * each click is forwarded to mItemClickListener when one is set.
 */
package com.velrizo.cxedu.student.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.velrizo.cxedu.student.enity.TimeTable;

public class TimeTableAdapter extends BaseRecyclerViewAdapter<TimeTable, TimeTableAdapter.ViewHolder> {


    /**
     * Only the context is handed to the base class; no list is given here.
     */
    public TimeTableAdapter(Context context) {
        super(context);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.timeTableNoticeImage)
        ImageView timeTableNoticeImage;
        @BindView(R.id.timeTableStatusTextView)
        TextView timeTableStatusTextView;
        @BindView(R.id.timeTableClassNameTextView)
        TextView timeTableClassNameTextView;
        @BindView(R.id.timeTableClassTimeTextView)
        TextView timeTableClassTimeTextView;
        @BindView(R.id.timeTableClassTeacherTextView)
        TextView timeTableClassTeacherTextView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(ViewHolder holder, int position) {
        final TimeTable timeTable = mDataList.get(position);
        // 0: finished, 1: in progress, otherwise upcoming
        switch (timeTable.getCourseState()) {
            case 0:
                // State 0 hides the status and clears its text, greys the name and uses the
                // out-of-time dot.
                holder.timeTableStatusTextView.setVisibility(View.GONE);
                holder.timeTableStatusTextView.setText("");
                holder.timeTableClassNameTextView.setTextColor(mContext.getResources().getColor(R.color.colorDeepGray));
                holder.timeTableNoticeImage.setImageResource(R.drawable.shape_oval_time_table_notice_out_time);
                break;
            case 1:
                // State 1 shows getCourseStateChs, colours the name with colorPrimary and uses the
                // in-time dot. Every branch sets visibility, text colour and dot, because a reused
                // holder would otherwise keep another state's look.
                holder.timeTableStatusTextView.setText(timeTable.getCourseStateChs());
                holder.timeTableClassNameTextView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                holder.timeTableStatusTextView.setVisibility(View.VISIBLE);
                holder.timeTableNoticeImage.setImageResource(R.drawable.shape_oval_time_table_notice_in_time);
                break;
            default:
                holder.timeTableClassNameTextView.setTextColor(mContext.getResources().getColor(R.color.colorMiddleBlack));
                holder.timeTableStatusTextView.setVisibility(View.GONE);
                holder.timeTableStatusTextView.setText("");
                holder.timeTableNoticeImage.setImageResource(R.drawable.shape_oval_time_table_notice_future_time);
                break;
        }

        holder.timeTableClassNameTextView.setText(timeTable.getCourseName());
        // The teacher name fills the argument of the time_table_class_teacher string resource.
        holder.timeTableClassTeacherTextView.setText(mContext.getResources().getString(R.string.time_table_class_teacher, timeTable.getTeacherName()));
        // A beginTime of "8:00" and an endTime of "8:45" give "8:00-8:45"; the lint warning for
        // building this text is suppressed on the method.
        holder.timeTableClassTimeTextView.setText(timeTable.getBeginTime() + "-" + timeTable.getEndTime());

        // The listener is replaced on every bind and reports the position this row was bound with.
        // Nothing happens on a click while no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(holder.itemView, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base class's mInflater is used here, so it must already be set up when rows are
        // created.
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int position) {
        return R.layout.item_time_table;
    }
}
