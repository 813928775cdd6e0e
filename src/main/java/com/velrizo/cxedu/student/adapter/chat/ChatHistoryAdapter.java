/*
 * Renders a list of EMMessage entries as history rows. Each row shows the sender's display name
 * and avatar, looked up from the message's user name through EaseUserUtils, plus the text of text
 * messages. onCreateViewHolder inflates item_chat_history and bindData fills it per position,
 * sending clicks to the inherited item click listener.
 */
package com.velrizo.cxedu.student.adapter.chat;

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

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;

import java.util.List;

public class ChatHistoryAdapter extends BaseRecyclerViewAdapter<EMMessage, ChatHistoryAdapter.ViewHolder> {
    public ChatHistoryAdapter(Context context, List<EMMessage> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        // Position is captured at bind time; without a listener the click does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        EMMessage message = mDataList.get(position);
        // Sender details come from EaseUserUtils keyed by the message's user name, not from the
        // message itself.
        EaseUser user = EaseUserUtils.getUserInfo(message.getUserName());

        // Falls back to the user name when the nickname is null or empty; e.g. nickname "" and
        // user name "u1" shows "u1".
        if ((TextUtils.isEmpty(user.getNickname()))) {
            holder.chatHistoryNameTextView.setText(user.getUsername());
        } else {
            holder.chatHistoryNameTextView.setText(user.getNickname());
        }

        // Glide loads the avatar into the row's image and shows the default personal icon if the
        // load fails.
        Glide.with(mContext)
                .load(user.getAvatar())
                .error(R.drawable.icon_personal_default)
                .into(holder.chatHistoryImage);

        // Only TXT messages set the content text, and only that type is cast to EMTextMessageBody.
        // For other types the content view is cleared.
        if (message.getType() == EMMessage.Type.TXT) {
            EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
            holder.chatHistoryContentTextView.setText(messageBody.getMessage());
        } else {
            holder.chatHistoryContentTextView.setText("");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can attach the row itself.
        View view = LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_chat_history;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are set before bindData
     * runs.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.chatHistoryImage)
        ImageView chatHistoryImage;
        @BindView(R.id.chatHistoryNameTextView)
        TextView chatHistoryNameTextView;
        @BindView(R.id.chatHistoryContentTextView)
        TextView chatHistoryContentTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
