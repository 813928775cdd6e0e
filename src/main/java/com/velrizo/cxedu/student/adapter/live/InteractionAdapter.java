/*
 * Renders a live-room interaction feed in which each LiveInteractionItem is either a notice or a
 * chat line. getItemViewType maps notices to 0 and chats to 1, and onCreateViewHolder and
 * generalLayoutId use that same number to pick the layout and the holder class. bindData asks
 * getItemViewType again, so its cast matches the holder that was created. Chat lines show the user
 * name in the blue label color ahead of the content.
 */
package com.velrizo.cxedu.student.adapter.live;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.velrizo.cxedu.student.enity.live.LiveInteractionItem;

import java.util.List;

public class InteractionAdapter extends BaseRecyclerViewAdapter<LiveInteractionItem, BaseViewHolder> {


    public InteractionAdapter(Context context, List<LiveInteractionItem> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        LiveInteractionItem interaction = mDataList.get(position);
        // Notices show the content alone, while chat rows add a colon and two spaces after the
        // name before coloring it.
        if (getItemViewType(position) == 0) {
            NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;
            noticeViewHolder.interactionNoticeTextView.setText(interaction.getContent());
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.interactionChatTextView.setText(generateSpannableString(interaction.getUserName() + ":  ", interaction.getContent()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The methods below treat any view type other than 0 as chat, so 1 is the only other value
        // in use.
        LiveInteractionItem interaction = mDataList.get(position);
        if (interaction.isLiveInteractionNotice()) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false);
        if (viewType == 0) {
            return new NoticeViewHolder(view);
        } else {
            return new ViewHolder(view);
        }
    }

    /**
     * 获取变色spannableString
     */
    public SpannableString generateSpannableString(String userName, String content) {
        // Only the first userName.length() characters are colored, and the caller's suffix is part
        // of userName. For example, "u1:  " is 5 characters, so the name, colon and both spaces
        // turn blue while the content after them keeps the default color.
        SpannableString spannableString = new SpannableString(userName + content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.label_color_blue));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either end
        // of the span.
        spannableString.setSpan(foregroundColorSpan, 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.item_live_interaction_notice;
        } else {
            return R.layout.item_live_interaction_chat;
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.interactionChatTextView)
        TextView interactionChatTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class NoticeViewHolder extends BaseViewHolder {
        @BindView(R.id.interactionNoticeTextView)
        TextView interactionNoticeTextView;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
