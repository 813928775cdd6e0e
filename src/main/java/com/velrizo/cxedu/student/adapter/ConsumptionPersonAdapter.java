/*
 * Lists students as checkable rows on top of BaseCheckRecyclerViewAdapter. Each row shows the
 * student's name next to a hook image, the grade-class name and the charge teacher's name. Tapping
 * a row hands its position to the base class's check. On each bind, the hook image takes its
 * selected state from the student's checked flag.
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
import com.velrizo.cxedu.student.base.BaseCheckRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class ConsumptionPersonAdapter extends BaseCheckRecyclerViewAdapter<Student, ConsumptionPersonAdapter.ViewHolder> {

    public ConsumptionPersonAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_cosumpition_person;
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {

        Student student = mDataList.get(position);

        // The listener passes the position captured at bind time to check; how checked flags
        // change is left to the base class.
        holder.itemView.setOnClickListener((view) -> {
            check(position);
        });

        holder.consumptionPersonGradeClassTextView.setText(student.getGradeClassName());
        holder.consumptionPersonHookLabel.setText(student.getName());
        holder.consumptionPersonTeacherLayout.setContent(student.getChargeTeacherName());

        // The selected state is read from isChecked on every bind, so the hook shows the flag as
        // of the latest bind of this row.
        ViewHelper.safeSetImageViewSelected(holder.consumptionPersonHookImageView, student.isChecked());
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params and lets the RecyclerView add it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.consumptionPersonHookLabel)
        TextView consumptionPersonHookLabel;
        @BindView(R.id.consumptionPersonHookImageView)
        ImageView consumptionPersonHookImageView;
        @BindView(R.id.consumptionPersonGradeClassTextView)
        TextView consumptionPersonGradeClassTextView;
        @BindView(R.id.consumptionPersonTeacherLayout)
        CommonTitleContentView consumptionPersonTeacherLayout;
        @BindView(R.id.consumptionPersonNumberLayout)
        CommonTitleContentView consumptionPersonNumberLayout;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
