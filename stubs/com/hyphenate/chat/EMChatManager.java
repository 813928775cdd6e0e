// Stand-in for the Hyphenate IM SDK: conversations and messages, in memory on this device.
// There is no network: a sent message is stored in its conversation and reported delivered.
// receiveMessages(...) is the way in for messages from others (tests, the school's stand-in).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public EMConversation getConversation(String id) {
        synchronized (conversations) {
            return conversations.get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                          boolean createIfNotExists) {
        synchronized (conversations) {
            EMConversation c = conversations.get(id);
            if (c == null && createIfNotExists && id != null) {
                c = new EMConversation(id, type);
                conversations.put(id, c);
            }
            return c;
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (conversations) {
            return new LinkedHashMap<>(conversations);
        }
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        synchronized (conversations) {
            EMConversation c = conversations.remove(id);
            if (c != null && deleteMessages) c.clearAllMessages();
            return c != null;
        }
    }

    /** Everything already lives in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    void clear() {
        synchronized (conversations) {
            conversations.clear();
        }
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation c : getAllConversations().values()) {
            EMMessage m = c.getMessage(msgId, false);
            if (m != null) return m;
        }
        return null;
    }

    private static EMConversation.EMConversationType typeOf(EMMessage m) {
        switch (m.getChatType()) {
            case GroupChat: return EMConversation.EMConversationType.GroupChat;
            case ChatRoom: return EMConversation.EMConversationType.ChatRoom;
            default: return EMConversation.EMConversationType.Chat;
        }
    }

    public void saveMessage(EMMessage message) {
        getConversation(message.conversationId(), typeOf(message), true).insertMessage(message);
    }

    public void sendMessage(EMMessage message) {
        EMCallBack cb = message.getMessageStatusCallback();
        if (!EMClient.getInstance().isLoggedInBefore()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (cb != null) cb.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        if (message.getFrom() == null) message.setFrom(EMClient.getInstance().getCurrentUser());
        message.setDirection(EMMessage.Direct.SEND);
        message.setUnread(false);
        message.setMsgTime(System.currentTimeMillis());
        message.setLocalTime(message.getMsgTime());
        message.setStatus(EMMessage.Status.SUCCESS);
        // Commands are signals to the other side and are not kept in a conversation.
        if (message.getType() != EMMessage.Type.CMD) saveMessage(message);
        if (cb != null) cb.onSuccess();
    }

    /** Files are already on this device. */
    public void downloadAttachment(EMMessage message) {
        EMCallBack cb = message.getMessageStatusCallback();
        if (cb != null) cb.onSuccess();
    }

    /**
     * Hands messages from other users to this device: chat messages are stored (unread) and
     * every message listener is told; commands go to onCmdMessageReceived only.
     */
    public void receiveMessages(List<EMMessage> messages) {
        List<EMMessage> normal = new ArrayList<>();
        List<EMMessage> cmd = new ArrayList<>();
        for (EMMessage m : messages) {
            m.setDirection(EMMessage.Direct.RECEIVE);
            m.setStatus(EMMessage.Status.SUCCESS);
            if (m.getType() == EMMessage.Type.CMD) {
                cmd.add(m);
            } else {
                m.setUnread(true);
                saveMessage(m);
                normal.add(m);
            }
        }
        for (EMMessageListener l : listeners) {
            if (!normal.isEmpty()) l.onMessageReceived(Collections.unmodifiableList(normal));
            if (!cmd.isEmpty()) l.onCmdMessageReceived(Collections.unmodifiableList(cmd));
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
