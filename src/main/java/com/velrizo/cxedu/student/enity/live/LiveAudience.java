/*
 * Represents one viewer in a live room by userId, userName and headerImage, readable through
 * getters only.
 */
package com.velrizo.cxedu.student.enity.live;

/**
 * 直播间观众
 */
public class LiveAudience {
    private String userId;
    private String userName;
    private String headerImage;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeaderImage() {
        return headerImage;
    }
}
