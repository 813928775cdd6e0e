/*
 * Describes a live room: channel identifiers for the streaming and chat services, a class id, the
 * RTMP pull URL and a status object. Only liveRoomStatus has a setter, so the status can be
 * refreshed in place while the other fields keep the values that were deserialized.
 */
package com.velrizo.cxedu.student.enity.live;

import java.io.Serializable;

/**
 * 直播间
 */
public class LiveRoom implements Serializable {
    private String channelName;
    private String netEaseCid;
    private String easemobRoomId;
    private String firstClassId;
    private String rtmpPullUrl;
    private LiveRoomStatus liveRoomStatus;

    public String getChannelName() {
        return channelName;
    }

    public String getNetEaseCid() {
        return netEaseCid;
    }

    public String getEasemobRoomId() {
        return easemobRoomId;
    }

    public String getFirstClassId() {
        return firstClassId;
    }

    public String getRtmpPullUrl() {
        return rtmpPullUrl;
    }

    public LiveRoomStatus getLiveRoomStatus() {
        return liveRoomStatus;
    }

    public void setLiveRoomStatus(LiveRoomStatus liveRoomStatus) {
        this.liveRoomStatus = liveRoomStatus;
    }
}
