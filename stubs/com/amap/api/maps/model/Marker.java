// Stand-in for AMap maps: a marker on the map; each change redraws the map (onChange).
package com.amap.api.maps.model;

public class Marker {
    private final Runnable mOnChange;
    private LatLng mPosition;
    private boolean mVisible = true;

    public Marker(MarkerOptions options, Runnable onChange) {
        mPosition = options.position;
        mOnChange = onChange;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
        mOnChange.run();
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
        mOnChange.run();
    }
}
