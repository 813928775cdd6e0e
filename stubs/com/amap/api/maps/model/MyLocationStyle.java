// Stand-in for AMap maps: how the device's own position is drawn (type 1: locate once and centre);
// the placeholder map draws no own position.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
