/*
 * Fills notification rows from mDataList. Each row gets a label styled by source type, a title,
 * read and receipt markers, the message text with tags removed, publisher and time lines, and an
 * optional attachment grid. onCreateViewHolder inflates the layout that generalLayoutId returns,
 * and the ViewHolder constructor binds its view fields through ButterKnife before bindData runs.
 * Read markers combine the notice's own needReceipt and hasRead flags with a local read flag that
 * IMManager looks up by the notice id. The row, the content text and the read button all report
 * the bound position to mItemClickListener when one is set.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.velrizo.cxedu.student.enity.NotificationNotice;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.expand.ExpandTextView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

import java.util.List;

public class NotificationAdapter extends BaseRecyclerViewAdapter<NotificationNotice, NotificationAdapter
        .ViewHolder> {

    public NotificationAdapter(Context context, List<NotificationNotice> list) {
        super(context, list);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, final int position) {
        NotificationNotice notification = mDataList.get(position);
        // Only sourceType 1 gets the class label icon and colorPrimary. Any other value, including
        // 0 or an unknown one, falls through to the school icon and color.
        if (notification.getSourceType() == 1) {
            //班级
            viewHolder.notificationLabelTextView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable
                    (mContext, R.drawable.icon_label_class_notification), null, null, null);
            viewHolder.notificationLabelTextView.setTextColor(ResourceHelper.getColor(mContext, R.color
                    .colorPrimary));
        } else {
            //校方
            viewHolder.notificationLabelTextView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable
                    (mContext, R.drawable.icon_label_school_notification), null, null, null);
            viewHolder.notificationLabelTextView.setTextColor(ResourceHelper.getColor(mContext, R.color
                    .text_color_notification_school));
        }
        viewHolder.notificationLabelTextView.setText(notification.getTargetTypeValue());

        viewHolder.notificationTitleTextView.setText(notification.getTitle());

        // Three cases are kept apart. If a receipt is needed and the notice is unread, the read
        // button shows and the read image hides. If a receipt is needed and the notice is read,
        // the read image follows IMManager's local flag. If no receipt is needed, the read image
        // follows hasRead. The read button is visible only in the first case, and INVISIBLE keeps
        // its space in the layout so the row does not shift.
        if (notification.getNeedReceipt() == 1) {
            //需要回执的
            if (notification.getHasRead() == 0) {
                //未读
                viewHolder.notificationAlreadyReadImage.setVisibility(View.INVISIBLE);
                viewHolder.notificationReadButton.setVisibility(View.VISIBLE);
                // The button itself is passed as the clicked view, so a listener can tell a
                // read-button click from a row click at the same position.
                viewHolder.notificationReadButton.setOnClickListener(v -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClickListener(viewHolder.notificationReadButton, position);
                    }
                });
            } else {
                //已读 判断本地消息是否已读
                if (IMManager.getInstance().getCmdMessageIsRead("std_mk0301", notification.getId()
                )) {
                    viewHolder.notificationAlreadyReadImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.notificationAlreadyReadImage.setVisibility(View.INVISIBLE);
                }
                viewHolder.notificationReadButton.setVisibility(View.INVISIBLE);
            }
        } else {
            //不需要回执的
            if (notification.getHasRead() == 1) {
                viewHolder.notificationAlreadyReadImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.notificationAlreadyReadImage.setVisibility(View.INVISIBLE);
            }
            viewHolder.notificationReadButton.setVisibility(View.INVISIBLE);
        }
        //去掉内容中的HTML标签
        String label = notification.getMessage();
        if (!TextUtils.isEmpty(label)) {
            // Removes opening and closing tags only, so "<p>Hi</p>" becomes "Hi"; entities such as
            // "&nbsp;" stay as they are.
            label = label.replaceAll("</?[^>]+>", "");
        }
        viewHolder.notificationExpandContent.setText(label);
        // The publisher name and publish time are each inserted as the argument of a format string
        // resource, not set as raw text.
        viewHolder.notificationNameTextView.setText(mContext.getResources().getString(R.string
                .notification_pulisher, notification.getCreateUserName()));
        viewHolder.notificationTimeTextView.setText(mContext.getResources().getString(R.string
                .notification_pulish_time, notification.getPublishTime()));
        List<String> pathList = notification.getAttachmentUrl();

        // A null list and an empty list are treated alike. GONE removes the grid's space from the
        // row, unlike the INVISIBLE used for the markers.
        if (pathList != null && pathList.size() > 0) {
            viewHolder.notificationRecycler.setVisibility(View.VISIBLE);
            viewHolder.notificationRecycler.setStringData(pathList);
        } else {
            viewHolder.notificationRecycler.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        viewHolder.notificationExpandContent.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        //判断透传消息的已读状态
        if (IMManager.getInstance().getCmdMessageIsRead("std_mk0301", notification.getId())) {
            viewHolder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_notification;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.notificationTitleTextView)
        TextView notificationTitleTextView;
        @BindView(R.id.notificationTimeTextView)
        TextView notificationTimeTextView;
        @BindView(R.id.notificationNameTextView)
        TextView notificationNameTextView;
        @BindView(R.id.notificationLabelTextView)
        TextView notificationLabelTextView;
        @BindView(R.id.notificationReadButton)
        ImageView notificationReadButton;
        @BindView(R.id.notificationAlreadyReadImage)
        ImageView notificationAlreadyReadImage;
        @BindView(R.id.notificationRecycler)
        MediaGridAddDeleteRecyclerView notificationRecycler;
        @BindView(R.id.notificationExpandContent)
        ExpandTextView notificationExpandContent;

        @BindView(R.id.commonCmdNoticeStatusImageView)
        ImageView commonCmdNoticeStatusImageView;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor ensures every field is set before the first bindData call
            // uses it.
            ButterKnife.bind(this, view);
        }
    }
}
