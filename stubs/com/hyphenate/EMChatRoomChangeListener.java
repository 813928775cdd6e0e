// Stand-in for the Hyphenate IM SDK: changes of a chat room that concern the current user.
package com.hyphenate;

public interface EMChatRoomChangeListener {
    void onChatRoomDestroyed(String roomId, String roomName);
}
