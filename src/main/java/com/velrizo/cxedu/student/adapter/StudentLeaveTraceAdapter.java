/*
 * Lists the trace entries of a leave detail; each row shows its submit time, its text content, a
 * grid of attached media and an optional delete button. bindData reads one entry per position from
 * mDataList. The delete button forwards clicks, with that position, to the base adapter's item
 * click listener. Whether delete is offered comes from one flag shared by every row.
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

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.leave.LeaveDetail;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

import java.util.List;

public class StudentLeaveTraceAdapter extends BaseRecyclerViewAdapter<LeaveDetail.TraceInfoBean, StudentLeaveTraceAdapter.ViewHolder> {

    /**
     * Starts false. setCanDelete only stores the new value, so rows already shown keep their
     * button state until they are bound again.
     */
    private boolean isCanDelete = false;

    public StudentLeaveTraceAdapter(Context context, List<LeaveDetail.TraceInfoBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        LeaveDetail.TraceInfoBean item = mDataList.get(position);
        holder.studentLeaveTraceTitleTextView.setText(item.getSubmitTime());
        holder.studentLeaveTraceDeleteButton.setVisibility(isCanDelete ? View.VISIBLE : View.GONE);
        // Each bind replaces the old listener with a new one that captures the position this row
        // was bound at. If no item click listener is set, the click does nothing.
        holder.studentLeaveTraceDeleteButton.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(view, position);
            }
        });

        holder.studentLeaveTraceContentTextView.setText(item.getContent());

        List<String> attachments = item.getAttachments();
        // A null or empty attachment list hides the grid, so a trace with zero attachments shows
        // only its title and text. Otherwise the grid is shown and given the list of strings.
        if (attachments == null || attachments.size() == 0) {
            holder.studentLeaveTraceMediaRecycler.setVisibility(View.GONE);
        } else {
            holder.studentLeaveTraceMediaRecycler.setVisibility(View.VISIBLE);
            holder.studentLeaveTraceMediaRecycler.setStringData(attachments);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_student_leave_trace;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.studentLeaveTraceTitleTextView)
        TextView studentLeaveTraceTitleTextView;
        @BindView(R.id.studentLeaveTraceDeleteButton)
        QMUIAlphaTextView studentLeaveTraceDeleteButton;
        @BindView(R.id.studentLeaveTraceContentTextView)
        TextView studentLeaveTraceContentTextView;
        @BindView(R.id.studentLeaveTraceMediaRecycler)
        MediaGridAddDeleteRecyclerView studentLeaveTraceMediaRecycler;

        public ViewHolder(@NonNull View view) {
            super(view);

            // Binding in the constructor means every view field is already set when bindData first
            // uses this holder.
            ButterKnife.bind(this, view);
        }
    }

}
