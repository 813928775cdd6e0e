package com.velrizo.cxedu.student.adapter.classtask;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskRecord;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.expand.ExpandLayout;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * Adapter for punch records. Each row shows one student's submission with its attachments, an
 * excellent badge and a collapsible comment list.
 */
public class ClassPunchRecordAdapter
        extends BaseRecyclerViewAdapter<ClassTaskRecord, ClassPunchRecordAdapter.ViewHolder> {


    public ClassPunchRecordAdapter(Context context, List<ClassTaskRecord> dataList) {
        super(context, dataList);
    }

    public ClassPunchRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        final ClassTaskRecord classTaskRecord = mDataList.get(position);

        holder.classTaskRecordNameTextView.setText(classTaskRecord.getStudentName());

        // The badge text is the last two characters of the name when the name is longer than two.
        // A five-character name shows characters four and five. Null, empty or shorter names are
        // shown whole.
        String userName = classTaskRecord.getStudentName();
        if (!TextUtils.isEmpty(userName) && userName.length() > 2) {
            holder.classTaskRecordNameDrawableTextView.setText(
                    userName.substring(userName.length() - 2));
        } else {
            holder.classTaskRecordNameDrawableTextView.setText(userName);
        }

        holder.classTaskRecordTimeLayout.setContent(classTaskRecord.getSubmitTime());

        // The grid gets its data before the visibility check. A null or empty list hides it.
        holder.classTaskRecordMediaRecycler.setStringData(classTaskRecord.getAttachmentUrls());
        if (classTaskRecord.getAttachmentUrls() == null
                || classTaskRecord.getAttachmentUrls().size() == 0) {
            holder.classTaskRecordMediaRecycler.setVisibility(View.GONE);
        } else {
            holder.classTaskRecordMediaRecycler.setVisibility(View.VISIBLE);
        }

        holder.classTaskRecordContentTextView.setText(classTaskRecord.getContent());

        // Only the value 1 shows the badge; every other value hides it.
        holder.classTaskRecordExcellentImageView.setVisibility(
                classTaskRecord.getExcellent() == 1 ? View.VISIBLE : View.GONE);

        // A new comment adapter is built on every bind, so a recycled holder never shows the
        // comments of the record it held before.
        ClassTaskRecordCommentAdapter classTaskRecordCommentAdapter =
                new ClassTaskRecordCommentAdapter(mContext);
        holder.classTaskRecordExpandRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Recycled holders already carry the divider
        if (holder.classTaskRecordExpandRecycler.getItemDecorationCount() == 0) {
            holder.classTaskRecordExpandRecycler.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(mContext)
                            .sizeResId(R.dimen.divider_fine_line_height)
                            .colorResId(R.color.common_line)
                            .build());
        }
        holder.classTaskRecordExpandRecycler.setAdapter(classTaskRecordCommentAdapter);
        classTaskRecordCommentAdapter.setData(classTaskRecord.getComments());
        // The comment section shows only when there is at least one comment; null counts as none.
        if (classTaskRecord.getComments() != null && classTaskRecord.getComments().size() > 0) {
            holder.classTaskRecordCommentLayout.setVisibility(View.VISIBLE);
        } else {
            holder.classTaskRecordCommentLayout.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so expand and collapse write to the record bound
        // now, not to one this holder showed earlier.
        holder.classTaskRecordExpandLayout.setExpandCollapseListener(
                new ExpandLayout.ExpandCollapseListener() {
                    @Override
                    public void onExpand() {
                        // Keep the expand state on the record so rebinding restores it
                        classTaskRecord.setExpandLayoutIsOpen(true);
                    }

                    @Override
                    public void onCollapse() {
                        classTaskRecord.setExpandLayoutIsOpen(false);
                    }
                });

        // This restores the state saved on the record. It runs on every bind because a recycled
        // holder keeps the last row's layout state.
        holder.classTaskRecordExpandLayout.setStatus(classTaskRecord.isExpandLayoutIsOpen());
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mContext)
                        .inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_class_punch_record;
    }

    /**
     * The fields are filled from the layout inflated in onCreateViewHolder. Every id must exist in
     * item_class_punch_record with the declared type.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.classTaskRecordNameDrawableTextView)
        TextView classTaskRecordNameDrawableTextView;
        @BindView(R.id.classTaskRecordNameTextView)
        TextView classTaskRecordNameTextView;
        @BindView(R.id.classTaskRecordExcellentImageView)
        ImageView classTaskRecordExcellentImageView;
        @BindView(R.id.classTaskRecordTimeLayout)
        CommonTitleContentView classTaskRecordTimeLayout;
        @BindView(R.id.classTaskRecordContentTextView)
        TextView classTaskRecordContentTextView;
        @BindView(R.id.classTaskRecordMediaRecycler)
        MediaGridAddDeleteRecyclerView classTaskRecordMediaRecycler;
        @BindView(R.id.classTaskRecordExpandLayout)
        ExpandLayout classTaskRecordExpandLayout;
        @BindView(R.id.classTaskRecordExpandRecycler)
        RecyclerView classTaskRecordExpandRecycler;
        @BindView(R.id.classTaskRecordCommentLayout)
        LinearLayout classTaskRecordCommentLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
