/*
 * Builds one entry of the live interaction list through setters. Only userName, content and the
 * notice flag are read back here, while userId, avatar and leaveRoom are stored without a getter.
 */
package com.velrizo.cxedu.student.enity.live;

/**
 * 直播互动区的一条消息或进出通知
 */
public class LiveInteractionItem {
    private String userId;
    private String userName;
    private String avatar;
    private String content;
    /**
     * Both flags default to false, so an item built without calling their setters reads as an
     * ordinary message through isLiveInteractionNotice.
     */
    private boolean leaveRoom;
    private boolean liveInteractionNotice;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeaveRoom(boolean leaveRoom) {
        this.leaveRoom = leaveRoom;
    }

    public boolean isLiveInteractionNotice() {
        return liveInteractionNotice;
    }

    public void setLiveInteractionNotice(boolean liveInteractionNotice) {
        this.liveInteractionNotice = liveInteractionNotice;
    }
}
