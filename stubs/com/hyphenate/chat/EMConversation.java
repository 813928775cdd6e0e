// Stand-in for the Hyphenate IM SDK: one conversation's messages, oldest first, in memory.
package com.hyphenate.chat;

import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EMConversation {

    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    public enum EMSearchDirection { UP, DOWN }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) {
            if (m.isUnread()) n++;
        }
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.setUnread(false);
        }
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    /**
     * Here this returns every stored message, whereas the SDK returns only the messages loaded
     * into memory.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getMessage(String msgId, boolean markAsRead) {
        for (EMMessage m : messages) {
            if (m.getMsgId().equals(msgId)) {
                if (markAsRead) m.setUnread(false);
                return m;
            }
        }
        return null;
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }

    /** Keeps the list in time order; a message already present is not added twice. */
    public synchronized boolean insertMessage(EMMessage message) {
        if (messages.contains(message)) return false;
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).getMsgTime() > message.getMsgTime()) i--;
        messages.add(i, message);
        return true;
    }

    public synchronized void removeMessage(String msgId) {
        Iterator<EMMessage> it = messages.iterator();
        while (it.hasNext()) {
            if (it.next().getMsgId().equals(msgId)) it.remove();
        }
    }

    /**
     * Messages whose text (or digest) contains keywords, from sender `from` when not null,
     * older (UP) or newer (DOWN) than timeStamp, at most maxCount, in time order.
     */
    public synchronized List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount,
                                                        String from, EMSearchDirection direction) {
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage m : messages) {
            boolean inRange = direction == EMSearchDirection.UP ? m.getMsgTime() <= timeStamp
                    : m.getMsgTime() >= timeStamp;
            if (!inRange || (from != null && !from.equals(m.getFrom()))) continue;
            String text = m.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) m.getBody()).getMessage() : EaseCommonUtils.getMessageDigest(m, null);
            if (keywords == null || (text != null && text.contains(keywords))) found.add(m);
        }
        if (found.size() > maxCount) {
            found = direction == EMSearchDirection.UP
                    ? found.subList(found.size() - maxCount, found.size()) : found.subList(0, maxCount);
        }
        return new ArrayList<>(found);
    }
}
