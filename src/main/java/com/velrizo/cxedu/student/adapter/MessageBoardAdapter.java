/*
 * Shows message board entries, one row per MessageBoardInfo: recipient heading, creation time,
 * collapsible body text, read status badge, attached media grid and sender name. bindData sets
 * every view on each call, including both visibility branches, because RecyclerView reuses holders
 * and a value left over from an earlier row would otherwise show. Attachments arrive as one
 * comma-separated string from getContent. That string is split, and each piece is turned into a
 * Media item by EnclosureParse before the grid receives the list.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.enity.MessageBoardInfo;
import com.velrizo.cxedu.student.manager.EnclosureParse;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.expand.ExpandTextView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * MessageBoardAdapter.java
 * <p>
 * 校信留言界面
 */
public class MessageBoardAdapter extends BaseRecyclerViewAdapter<MessageBoardInfo, MessageBoardAdapter.ViewHolder> {

    public MessageBoardAdapter(Context context, List<MessageBoardInfo> messageBoardInfoList) {
        super(context, messageBoardInfoList);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        MessageBoardInfo messageBoardInfo = mDataList.get(position);

        //收件人的标题
        holder.messageBoardTitleTextView.setText(mContext.getString(R.string.message_board_to, messageBoardInfo.getToUserName()));
        //时间
        holder.messageBoardTimeTextView.setText(String.format("(%s)", messageBoardInfo.getCreateTime()));

        //内容
        holder.messageBoardExpandContent.setVisibility(TextUtils.isEmpty(messageBoardInfo.getTitle()) ? View.GONE : View.VISIBLE);
        // Text is set in either case; an empty title hides the view instead of leaving blank
        // space.
        holder.messageBoardExpandContent.setText(messageBoardInfo.getTitle());

        //已读 未读 状态
        if (messageBoardInfo.getStatus() == 0) {
            // Status 0 is shown as unread with yellow text and background. Every other value, not
            // only 1, is shown as read in the primary colour.
            holder.messageBoardStatusTextView.setText(R.string.not_read);
            holder.messageBoardStatusTextView.setBackgroundResource(R.drawable.bg_status_color_yellow);
            holder.messageBoardStatusTextView.setTextColor(mContext.getResources().getColor(R.color.status_color_yellow));
        } else {
            holder.messageBoardStatusTextView.setText(R.string.already_read);
            holder.messageBoardStatusTextView.setBackgroundResource(R.drawable.bg_status_color_primary);
            holder.messageBoardStatusTextView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }

        String content = messageBoardInfo.getContent();
        if (!TextUtils.isEmpty(content)) {
            // Example: "a.jpg,,b.mp4" gives three pieces, including an empty middle one that still
            // goes to parseUrlAndGetMedia. Trailing empty pieces are dropped by String.split.
            String[] split = content.split(",");
            ArrayList<Media> urlList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                Media media = EnclosureParse.parseUrlAndGetMedia(split[i]);
                // Whatever parseUrlAndGetMedia returns is added as is, so the list size always
                // equals the number of split pieces.
                urlList.add(media);
            }
            //附件
            holder.messageBoardRecycler.setMediaData(urlList);
            holder.messageBoardRecycler.setVisibility(View.VISIBLE);
        } else {
            // Only visibility changes here. The grid keeps whatever media it was last given.
            holder.messageBoardRecycler.setVisibility(View.GONE);
        }

        //发件人
        holder.messageBoardPublisherLayout.setContent(messageBoardInfo.getFromUserName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // Single layout for every row, so viewType has no effect.
        return R.layout.item_message_board_list;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.messageBoardTitleTextView)
        TextView messageBoardTitleTextView;
        @BindView(R.id.messageBoardTimeTextView)
        TextView messageBoardTimeTextView;
        @BindView(R.id.messageBoardStatusTextView)
        TextView messageBoardStatusTextView;
        @BindView(R.id.messageBoardExpandContent)
        ExpandTextView messageBoardExpandContent;
        @BindView(R.id.messageBoardRecycler)
        MediaGridAddDeleteRecyclerView messageBoardRecycler;
        @BindView(R.id.messageBoardPublisherLayout)
        CommonTitleContentView messageBoardPublisherLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
