// Stand-in for AMap maps: the map renderer. A plain placeholder view that writes the camera and the
// visible markers; it keeps the camera across a saved instance state.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final TextView mLabel;
    private final AMap mMap = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xD8));
        mLabel = new TextView(context);
        mLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mLabel.setPadding(0, 0, 0, 16);
        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        redraw();
    }

    public AMap getMap() {
        return mMap;
    }

    void redraw() {
        StringBuilder text = new StringBuilder("地图中心 " + mMap.camera.target + " 级别 " + (int) mMap.camera.zoom);
        for (Marker marker : mMap.markers) {
            if (marker.isVisible()) text.append("\n标记 ").append(marker.getPosition());
        }
        mLabel.setText(text);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_lat")) {
            mMap.camera = new CameraPosition(new LatLng(savedInstanceState.getDouble("amap_lat"),
                    savedInstanceState.getDouble("amap_lng")), savedInstanceState.getFloat("amap_zoom"));
            redraw();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("amap_lat", mMap.camera.target.latitude);
        outState.putDouble("amap_lng", mMap.camera.target.longitude);
        outState.putFloat("amap_zoom", mMap.camera.zoom);
    }

    /** The placeholder draws nothing off screen, so there is nothing to start or stop. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.markers.clear();
    }
}
