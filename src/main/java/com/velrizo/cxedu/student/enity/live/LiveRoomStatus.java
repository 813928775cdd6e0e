/*
 * Pairs an integer live-room status with a text label for it.
 */
package com.velrizo.cxedu.student.enity.live;

import java.io.Serializable;

public class LiveRoomStatus implements Serializable {
    private int status;
    private String statusChs;

    /**
     * The only constructor takes both values, so every instance starts with the two supplied
     * together; the setters can still change either one afterward.
     */
    public LiveRoomStatus(int status, String statusChs) {
        this.status = status;
        this.statusChs = statusChs;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusChs() {
        return statusChs;
    }

    public void setStatusChs(String statusChs) {
        this.statusChs = statusChs;
    }


}
