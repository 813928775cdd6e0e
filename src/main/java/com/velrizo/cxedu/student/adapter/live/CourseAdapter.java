/*
 * Lists TimeTable entries one per row, showing section number, time span, course name and teacher.
 * The list is handed to the base adapter at construction, and bindData reads entries by position
 * with no null checks.
 */
package com.velrizo.cxedu.student.adapter.live;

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
import com.velrizo.cxedu.student.enity.TimeTable;

import java.util.List;
import java.util.Locale;

public class CourseAdapter extends BaseRecyclerViewAdapter<TimeTable, CourseAdapter.ViewHolder> {
    public CourseAdapter(Context context, List<TimeTable> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        TimeTable course = mDataList.get(position);
        // Pads the section to two digits: section 3 shows "03" and section 12 shows "12", while a
        // value of 100 or more is printed in full rather than cut.
        holder.liveCourseIndexTextView.setText(String.format(Locale.getDefault(), "%02d", course.getSection()));
        // Joins begin and end time with a dash, so "08:00" and "08:45" give "08:00-08:45"; a null
        // value prints as "null".
        holder.liveCourseTimeTextView.setText(String.format(Locale.getDefault(), "%s-%s", course.getBeginTime(), course.getEndTime()));
        holder.liveCourseTextView.setText(course.getCourseName());
        holder.liveCourseTeacherTextView.setText(course.getTeacherName());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_live_course;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.liveCourseIndexTextView)
        TextView liveCourseIndexTextView;
        @BindView(R.id.liveCourseTimeTextView)
        TextView liveCourseTimeTextView;
        @BindView(R.id.liveCourseTextView)
        TextView liveCourseTextView;
        @BindView(R.id.liveCourseTeacherTextView)
        TextView liveCourseTeacherTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
