/*
 * Lists the comments attached to a class task record, one row per `CommentsBean`. Each row shows a
 * numbered label, the comment text, the comment time and a media grid of attachment URLs. The grid
 * is hidden when there are no attachments. All rows share a single layout, whose views are bound
 * by ButterKnife.
 */
package com.velrizo.cxedu.student.adapter.classtask;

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
import com.velrizo.cxedu.student.enity.classtask.ClassTaskRecord;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

import java.util.Locale;

public class ClassTaskRecordCommentAdapter extends BaseRecyclerViewAdapter<ClassTaskRecord.CommentsBean, ClassTaskRecordCommentAdapter.ViewHolder> {

    public ClassTaskRecordCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        ClassTaskRecord.CommentsBean classTaskRecord = mDataList.get(position);
        // The label counts from 1 rather than from the list index: position 0 shows "点评1:" and
        // position 2 shows "点评3:".
        holder.classTaskRecordCommentTitleTextView.setText(String.format(Locale.getDefault(), "点评%d:", (position + 1)));
        holder.classTaskRecordCommentContentTextView.setText(classTaskRecord.getComment());
        holder.classTaskRecordCommentTimeLayout.setContent(classTaskRecord.getCommentTime());

        // The URL list is handed to the grid before the visibility check, even when it is null or
        // empty. This keeps a recycled grid from holding the previous comment's attachments.
        holder.classTaskRecordCommentMediaRecycler.setStringData(classTaskRecord.getAttachmentUrls());
        // A null list and an empty list are treated alike, and in both cases the grid is removed
        // from the layout with `GONE`.
        if (classTaskRecord.getAttachmentUrls() != null && classTaskRecord.getAttachmentUrls().size() > 0) {
            holder.classTaskRecordCommentMediaRecycler.setVisibility(View.VISIBLE);
        } else {
            holder.classTaskRecordCommentMediaRecycler.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType),
                parent, false));
    }

    /**
     * The view type is not used; each comment row inflates the same layout.
     */
    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_class_task_record_comment;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.classTaskRecordCommentTitleTextView)
        TextView classTaskRecordCommentTitleTextView;
        @BindView(R.id.classTaskRecordCommentContentTextView)
        TextView classTaskRecordCommentContentTextView;
        @BindView(R.id.classTaskRecordCommentTimeLayout)
        CommonTitleContentView classTaskRecordCommentTimeLayout;
        @BindView(R.id.classTaskRecordCommentMediaRecycler)
        MediaGridAddDeleteRecyclerView classTaskRecordCommentMediaRecycler;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
