/*
 * Lists Student entries with each student's name, class name, a rounded photo and the charge
 * teacher's name, plus call, text-message and chat actions aimed at that teacher. bindData fills a
 * row and wires the three action views. On each click the code first checks
 * FunctionManager.hasBindStudentAndGradeClass and, if that fails, shows a short toast and stops.
 * Otherwise it hands the teacher's phone number or id to the OnOperatorListener set through
 * setOnOperatorListener. The adapter only passes these values on, and the listener decides what a
 * call, message or chat does.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.util.GlideUtils;
import com.velrizo.cxedu.student.util.Toaster;

public class GradeInfoListAdapter extends BaseRecyclerViewAdapter<Student, GradeInfoListAdapter.ViewHolder> {

    /**
     * Receives the action taps. It may stay null, in which case a tap that passes the binding
     * check does nothing.
     */
    private OnOperatorListener mOnOperatorListener;

    public void setOnOperatorListener(OnOperatorListener onOperatorListener) {
        mOnOperatorListener = onOperatorListener;
    }

    public GradeInfoListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_grade_info;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        final Student student = mDataList.get(position);
        holder.gradeInfoNameTextView.setText(student.getName());
        holder.gradeInfoDescribeTextView.setText(student.getGradeClassName());
        // Passes 6 as the corner value and the default personal icon as the fallback drawable,
        // along with the student's image reference.
        GlideUtils.loadCornerImageWithDefault(mContext,
                holder.gradeInfoImageView,
                student.getStudentImage(),
                6,
                R.drawable.icon_personal_default);
        holder.gradeInfoTeacherTextView.setText(student.getChargeTeacherName());
        // TextUtils.isEmpty is true for null or a zero-length name, and the label then becomes
        // GONE so it takes no space. Setting VISIBLE in the other branch matters because a
        // recycled holder may still carry GONE from an earlier student.
        if (TextUtils.isEmpty(student.getChargeTeacherName())) {
            holder.gradeInfoTeacherTextView.setVisibility(View.GONE);
        } else {
            holder.gradeInfoTeacherTextView.setVisibility(View.VISIBLE);
        }

        // The binding check runs at click time, not at bind time, so it reflects the state at the
        // moment of the tap.
        holder.gradeInfoCallTextView.setOnClickListener(v -> {
            if(!FunctionManager.hasBindStudentAndGradeClass()){
                Toaster.showShort(mContext, R.string.notice_no_student_or_no_grade_class);
                return;
            }
            if(mOnOperatorListener != null){
                // The phone number is passed without any check, so the listener must handle a
                // missing number itself.
                mOnOperatorListener.onCall(student.getChargeTeacherTel());
            }
        });
        holder.gradeInfoSendSmsTextView.setOnClickListener(v -> {
            if(!FunctionManager.hasBindStudentAndGradeClass()){
                Toaster.showShort(mContext, R.string.notice_no_student_or_no_grade_class);
                return;
            }
            if(mOnOperatorListener != null){
                // Sending a text message uses the same teacher phone number as the call action.
                mOnOperatorListener.onSendMessage(student.getChargeTeacherTel());
            }
        });
        holder.gradeInfoChatTextView.setOnClickListener(v -> {
            if(!FunctionManager.hasBindStudentAndGradeClass()){
                Toaster.showShort(mContext, R.string.notice_no_student_or_no_grade_class);
                return;
            }
            if(mOnOperatorListener != null){
                // Chat passes the teacher's id rather than the phone number.
                mOnOperatorListener.chatWithTeacher(student.getChargeTeacherId());
            }
        });
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.gradeInfoTeacherTextView)
        TextView gradeInfoTeacherTextView;
        @BindView(R.id.gradeInfoImageView)
        ImageView gradeInfoImageView;
        @BindView(R.id.gradeInfoNameTextView)
        TextView gradeInfoNameTextView;
        @BindView(R.id.gradeInfoDescribeTextView)
        TextView gradeInfoDescribeTextView;
        @BindView(R.id.gradeInfoCallTextView)
        TextView gradeInfoCallTextView;
        @BindView(R.id.gradeInfoSendSmsTextView)
        TextView gradeInfoSendSmsTextView;
        @BindView(R.id.gradeInfoChatTextView)
        TextView gradeInfoChatTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by whoever calls setOnOperatorListener. Each method receives one value taken
     * from the row's Student.
     */
    public interface OnOperatorListener {
        void onCall(String phone);

        void onSendMessage(String phone);

        void chatWithTeacher(String teacherTid);
    }
}
