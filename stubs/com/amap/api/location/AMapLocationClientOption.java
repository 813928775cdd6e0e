// Stand-in for AMap location: how the client locates (mode, once or repeated).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    /** The stand-in device has one fix whatever the mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** The stand-in fix always carries its address. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    /** The stand-in device answers at once. */
    public AMapLocationClientOption setHttpTimeOut(long timeout) {
        return this;
    }

    /** The stand-in keeps no cache. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    /** The stand-in device reports one fix. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }
}
