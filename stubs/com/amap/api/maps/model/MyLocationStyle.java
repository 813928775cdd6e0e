// Stand-in for AMap maps: how the device's own position is drawn (type 1: locate once and centre).
package com.amap.api.maps.model;

public class MyLocationStyle {
    boolean showMyLocation = true;
    int type;

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }
}
