// Stand-in for the Hyphenate IM SDK: chat rooms joined on this device.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {
    private final Map<String, EMChatRoom> joined = new HashMap<>();
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        if (roomId == null || roomId.isEmpty()) {
            callback.onError(EMError.CHATROOM_INVALID_ID, "invalid chat room id");
            return;
        }
        EMChatRoom room;
        synchronized (joined) {
            room = joined.get(roomId);
            if (room == null) joined.put(roomId, room = new EMChatRoom(roomId));
        }
        callback.onSuccess(room);
    }

    public void leaveChatRoom(String roomId) {
        synchronized (joined) {
            joined.remove(roomId);
        }
    }

    /** Hands another member's joining of a room to this device's listeners. */
    public void memberJoined(String roomId, String participant) {
        for (EMChatRoomChangeListener l : listeners) l.onMemberJoined(roomId, participant);
    }

    /** Hands another member's leaving of a room to this device's listeners (no room names here). */
    public void memberExited(String roomId, String participant) {
        for (EMChatRoomChangeListener l : listeners) l.onMemberExited(roomId, "", participant);
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }
}
