/*
 * Lists ClassActivity entries, each with a title, content, publisher name, status label and unread
 * marker. bindData reads the entry at the position. When getIsMe is 1 it prefixes the content with
 * a red about-me label. It maps status 0, 1 and 2 to not-started, in-progress and ended labels. It
 * shows the marker only when IMManager reports the entry's command message as unread. Tapping a
 * row while its marker is visible asks IMManager to mark that message read, then forwards the
 * click to the optional listener. Both IMManager calls identify the message by the same key string
 * plus the activity id.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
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
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivity;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;

public class ClassActivitiesAdapter extends BaseRecyclerViewAdapter<ClassActivity,
        ClassActivitiesAdapter.ViewHolder> {

    public ClassActivitiesAdapter(Context context, List<ClassActivity> classActivities) {
        super(context, classActivities);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent,
                false));
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        final ClassActivity classActivity = mDataList.get(position);
        holder.classActivitiesTitleTextView.setText(classActivity.getTitle());
        // Only the value 1 selects the highlighted form; any other value shows the plain content.
        if (classActivity.getIsMe() == 1){
            holder.classActivitiesContentTextView.setText(getAboutMeContent(classActivity.getContent()));
        } else {
            holder.classActivitiesContentTextView.setText(classActivity.getContent());
        }
        // setContent fills the content half of the title/content widget with the publisher's name.
        holder.classActivitiesPublisherTextView.setContent(classActivity.getPublisherUserName());
        // Status values outside 0 to 2 fall to default, which changes neither the text nor the
        // background.
        switch (classActivity.getStatus()) {
            case 0:
                holder.classActivitiesStatusTextView.setText(R.string.tab_not_started);
                holder.classActivitiesStatusTextView.setBackgroundResource(R.drawable.bg_status_color_primary);
                break;
            case 1:
                holder.classActivitiesStatusTextView.setText(R.string.tab_in_progress);
                holder.classActivitiesStatusTextView.setBackgroundResource(R.drawable.bg_status_color_primary);
                break;
            case 2:
                holder.classActivitiesStatusTextView.setText(R.string.tab_end);
                holder.classActivitiesStatusTextView.setBackgroundResource(R.drawable.bg_status_color_primary);
                break;
            default:
                break;
        }
        holder.itemView.setOnClickListener(v -> {
            // At tap time the marker's visibility serves as the unread test, so the mark-read call
            // is made only for rows bound as unread. This handler does not change the marker
            // itself.
            if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
                IMManager.getInstance().doSingleReadCmdMessage("std_mk0402",
                        classActivity.getId());
            }
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        // The read state is looked up on every bind, so recycled rows reflect their current entry.
        // INVISIBLE keeps the marker's space in the layout, so a read row keeps the same layout as
        // an unread one.
        boolean statusFlag = IMManager.getInstance().
                getCmdMessageIsRead("std_mk0402", classActivity.getId());
        if (statusFlag) {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
        } else {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the text as the about-me label followed by the content, with only the label's
     * characters colored red. For example, a 4-character label and the content "Trip" give an
     * 8-character string in which characters 0 to 3 are red. A null content concatenates as the
     * label followed by "null".
     */
    public SpannableString getAboutMeContent(String content) {
        String aboutMe = ResourceHelper.getString(mContext,
                R.string.family_committee_class_activities_about_me);
        // Putting the label first lets the span start at 0 and end at the label's length, exactly
        // where the content begins. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of
        // the label from being colored.
        SpannableString spannableString = new SpannableString(aboutMe + content);
        // 设置颜色
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorCommonRed)),
                0, aboutMe.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected int generalLayoutId(int index) {
        // Every index maps to the same layout.
        return R.layout.item_family_committee_class_activities;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.commonCmdNoticeStatusImageView)
        ImageView commonCmdNoticeStatusImageView;
        @BindView(R.id.classActivitiesTitleTextView)
        TextView classActivitiesTitleTextView;
        @BindView(R.id.classActivitiesStatusTextView)
        TextView classActivitiesStatusTextView;
        @BindView(R.id.classActivitiesContentTextView)
        TextView classActivitiesContentTextView;
        @BindView(R.id.classActivitiesPublisherTextView)
        CommonTitleContentView classActivitiesPublisherTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
