/*
 * Shows class activity list entries as RecyclerView rows: the list goes to the base adapter,
 * onCreateViewHolder inflates the row layout and binds its views through the nested holder, and
 * bindData fills one row per position and forwards taps to the item click listener when one is
 * set.
 */
package com.velrizo.cxedu.student.ui.classactivity;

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
import com.velrizo.cxedu.student.enity.classactivity.ClassActListEntity;

import java.util.List;

public class ClassActivitiesAdapter extends BaseRecyclerViewAdapter<ClassActListEntity,
        ClassActivitiesAdapter.ViewHolder> {

    public ClassActivitiesAdapter(Context context, List<ClassActListEntity> mDataList) {
        super(context, mDataList);
    }

    /**
     * Every view type maps to the same row layout.
     */
    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_class_activities;
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        ClassActListEntity entity = mDataList.get(position);

        holder.activitiesTitle.setText(entity.title);
        // Time and teacher are joined as operationTime(classTeacherName), so "X" and "Y" give
        // "X(Y)"; a null part prints as "null".
        holder.activitiesTime.setText(entity.operationTime+"("+entity.classTeacherName+")");
        holder.activitiesRemark.setText(entity.intro);
        // The count fills the %d slot, so number 3 reads 共有3个附件.
        holder.activitiesAttachment.setText(String.format("共有%d个附件",entity.number));
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself.
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.activities_title)
        TextView activitiesTitle;
        @BindView(R.id.activities_time)
        TextView activitiesTime;
        @BindView(R.id.activities_remark)
        TextView activitiesRemark;
        @BindView(R.id.activities_attachment)
        TextView activitiesAttachment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
