/*
 * Fills each row of a teacher-comment list from the TeacherComment at that position in the base
 * adapter's mDataList. Each row shows a picture, a template name, a score styled as praise or
 * criticism, the creator's name and a reformatted date. onCreateViewHolder inflates the one row
 * layout, and the ViewHolder's fields are filled by ButterKnife. bindData then writes one item
 * into a reused holder.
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

import com.bumptech.glide.Glide;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.TeacherComment;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TeacherCommentAdapter extends BaseRecyclerViewAdapter<TeacherComment, TeacherCommentAdapter.ViewHolder> {

    public TeacherCommentAdapter(Context context, List<TeacherComment> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        // position must be inside mDataList; an out-of-range position throws from List.get.
        TeacherComment item = mDataList.get(position);

        // Glide shows icon_no_pic_small while the URL loads and again if loading fails. Loading
        // into a reused ImageView replaces any request still pending on it, so an earlier row's
        // picture does not arrive late in this row.
        Glide.with(mContext).load(item.getUrl())
                .error(R.drawable.icon_no_pic_small)
                .placeholder(R.drawable.icon_no_pic_small)
                .into(holder.commentDetailImageView);

        // type 0 is praise, anything else is criticism
        if (item.getType() == 0) {
            // A praise score of 3 shows "+3". Any other type prints the score as stored, so -2
            // shows "-2" and 2 shows "2". Both branches set text, colour and background, because a
            // reused holder would otherwise keep the previous item's styling.
            holder.commentDetailItemScoreTextView.setText(String.format(Locale.getDefault(), "+%d", item.getScore()));
            holder.commentDetailItemScoreTextView.setTextColor(mContext.getResources().getColor(R.color.color_teacher_comment_praise));
            holder.commentDetailItemScoreTextView.setBackgroundResource(R.drawable.bg_teacher_comment_praise);
        } else {
            holder.commentDetailItemScoreTextView.setText(String.format(Locale.getDefault(), "%d", item.getScore()));
            holder.commentDetailItemScoreTextView.setTextColor(mContext.getResources().getColor(R.color.color_teacher_comment_criticism));
            holder.commentDetailItemScoreTextView.setBackgroundResource(R.drawable.bg_teacher_comment_criticism);
        }

        holder.commentDetailTitleTextView.setText(item.getTemplateName());

        holder.commentDetailItemTeacherLayout.setContent(item.getCreateUserName());
        // createTime goes to TimeUtils.string2string with a format built from the date-and-time
        // pattern and one built from the date-only pattern. Two new SimpleDateFormat objects are
        // made on every bind.
        holder.commentDetailItemDateLayout.setContent(
                TimeUtils.string2string(item.getCreateTime(),
                        new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault()),
                        new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY, Locale.getDefault())));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed to generalLayoutId, which ignores it. Inflating against parent with
        // attachToRoot false gives the row the parent's layout params and leaves attaching it to
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int position) {
        // Every row uses this layout whatever the argument, so the adapter has a single view type.
        return R.layout.item_teacher_comment;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.commentDetailImageView)
        ImageView commentDetailImageView;
        @BindView(R.id.commentDetailTitleTextView)
        TextView commentDetailTitleTextView;
        @BindView(R.id.commentDetailItemScoreTextView)
        TextView commentDetailItemScoreTextView;
        @BindView(R.id.commentDetailItemTeacherLayout)
        CommonTitleContentView commentDetailItemTeacherLayout;
        @BindView(R.id.commentDetailItemDateLayout)
        CommonTitleContentView commentDetailItemDateLayout;
        @BindView(R.id.commonCmdNoticeStatusImageView)
        ImageView mCmdNoticeStatusImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind runs after super(itemView) so the item view is ready. It fills every annotated
            // field, or throws if an id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
