/*
 * Shows leave categories as rows, each with a name, the getTchDesc text and a colored circle. Row
 * taps go to the inherited item listener along with the row's position. The circle color cycles
 * through five colors by position, so neighbouring rows differ in color whatever their category.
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
import com.velrizo.cxedu.student.enity.leave.LeaveCategory;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.CircleView;

import java.util.List;

/**
 * StudentLeaveCategoryAdapter
 *
 * @description 学生请假的分类
 */
public class StudentLeaveCategoryAdapter extends BaseRecyclerViewAdapter<LeaveCategory, StudentLeaveCategoryAdapter.ViewHolder> {

    /**
     * One layout serves every view type, and onCreateViewHolder inflates it.
     */
    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_student_leave_category;
    }

    /**
     * Hands context and list to the base adapter; this class keeps no state of its own.
     */
    public StudentLeaveCategoryAdapter(Context context, List<LeaveCategory> data) {
        super(context, data);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {

        // The category is read by position from the inherited list at bind time.
        LeaveCategory leaveCategory = mDataList.get(position);

        holder.studentLeaveCategoryTextView.setText(leaveCategory.getName());
        holder.studentLeaveCategoryDescribeTextView.setText(leaveCategory.getTchDesc());

        // Position modulo 5 picks one of five colors: position 7 gives 2 and the third color, and
        // position 10 wraps back to the first. The color follows the row index, not the category.
        switch (position % 5) {
            case 0:
                holder.studentLeaveCategoryCircleView.setColor(ResourceHelper.getColor(mContext, R.color.color_campus_report_repair_type_color_1));
                break;
            case 1:
                holder.studentLeaveCategoryCircleView.setColor(ResourceHelper.getColor(mContext, R.color.color_campus_report_repair_type_color_2));
                break;
            case 2:
                holder.studentLeaveCategoryCircleView.setColor(ResourceHelper.getColor(mContext, R.color.color_campus_report_repair_type_color_3));
                break;
            case 3:
                holder.studentLeaveCategoryCircleView.setColor(ResourceHelper.getColor(mContext, R.color.color_campus_report_repair_type_color_4));
                break;
            case 4:
                holder.studentLeaveCategoryCircleView.setColor(ResourceHelper.getColor(mContext, R.color.color_campus_report_repair_type_color_5));
                break;
            // Not reached for non-negative positions, since their remainder is always 0 to 4.
            default:
                break;
        }

        // The listener captures this bind's position and is replaced on each rebind; nothing
        // happens when no item listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent for its layout params but not attached, since RecyclerView attaches
        // it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    /**
     * Fields stay package-private so the binding class can fill them.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.studentLeaveCategoryCircleView)
        CircleView studentLeaveCategoryCircleView;
        @BindView(R.id.studentLeaveCategoryTextView)
        TextView studentLeaveCategoryTextView;
        @BindView(R.id.studentLeaveCategoryDescribeTextView)
        TextView studentLeaveCategoryDescribeTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated fields through the matching binding class; a missing view
            // fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
