// Stand-in for EaseUI 3.x: the chat's message list, a ListView over the conversation.
// Own messages sit on the right, others' on the left with the sender's name.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends ListView {

    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message, View view);

        void onBubbleLongClick(EMMessage message, View view);

        void onUserAvatarClick(String username);
    }

    private EMConversation conversation;
    private EaseCustomChatRowProvider rowProvider;
    private MessageListItemClickListener itemClickListener;
    private final List<EMMessage> messages = new ArrayList<>();
    private final Adapter adapter = new Adapter();

    public EaseChatMessageList(Context context) {
        super(context);
        setDivider(null);
        setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        setStackFromBottom(true);
    }

    public void init(EMConversation conversation, EaseCustomChatRowProvider provider,
                     MessageListItemClickListener listener) {
        this.conversation = conversation;
        this.rowProvider = provider;
        this.itemClickListener = listener;
        setAdapter(adapter);
        refresh();
    }

    /** Reads the conversation again and shows the latest message. */
    public void refresh() {
        post(() -> {
            messages.clear();
            if (conversation != null) {
                conversation.markAllMessagesAsRead();
                messages.addAll(conversation.getAllMessages());
            }
            adapter.notifyDataSetChanged();
            // Unlike EaseUI, whose refresh keeps the list where it is and leaves jumping to the
            // end to refreshSelectLast, this stub always jumps to the last message.
            if (!messages.isEmpty()) setSelection(messages.size() - 1);
        });
    }

    public List<EMMessage> getMessages() {
        return messages;
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            // The provider's row types and type count are never asked for, and convertView is
            // ignored, so every row is built anew; EaseUI's adapter uses those types as view types
            // so that rows are recycled.
            EaseChatRowPresenter custom = rowProvider == null ? null
                    : rowProvider.getCustomChatRow(message, position, this);
            if (custom != null) return custom.createChatRow(getContext(), message, position, this);
            return createRow(message);
        }

        private View createRow(EMMessage message) {
            Context c = getContext();
            float d = c.getResources().getDisplayMetrics().density;
            boolean mine = message.direct() == EMMessage.Direct.SEND;
            LinearLayout row = new LinearLayout(c);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(mine ? Gravity.END : Gravity.START);
            row.setPadding((int) (12 * d), (int) (6 * d), (int) (12 * d), (int) (6 * d));
            if (!mine) {
                TextView name = new TextView(c);
                EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
                name.setText(user == null || user.getNickname() == null ? message.getFrom() : user.getNickname());
                name.setTextSize(12);
                name.setTextColor(Color.GRAY);
                // No avatar is drawn, so the sender's name takes the avatar's click.
                name.setOnClickListener(v -> itemClickListener.onUserAvatarClick(message.getFrom()));
                row.addView(name);
            }
            TextView bubble = new TextView(c);
            bubble.setText(EaseCommonUtils.getMessageDigest(message, c));
            bubble.setTextSize(15);
            bubble.setTextColor(Color.BLACK);
            bubble.setBackgroundColor(mine ? 0xFFA0E75A : Color.WHITE);
            bubble.setPadding((int) (10 * d), (int) (8 * d), (int) (10 * d), (int) (8 * d));
            bubble.setOnClickListener(v -> itemClickListener.onBubbleClick(message, v));
            bubble.setOnLongClickListener(v -> {
                itemClickListener.onBubbleLongClick(message, v);
                return true;
            });
            row.addView(bubble);
            return row;
        }
    }
}
