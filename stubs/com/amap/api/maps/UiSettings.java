// Stand-in for AMap maps: which map controls and gestures are on (the placeholder map draws none).
package com.amap.api.maps;

public class UiSettings {
    boolean myLocationButton;
    boolean zoomGestures = true;
    boolean zoomControls = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }
}
