// Stand-in for AMap maps: the map behind a MapView: camera, markers, camera listener. Every change
// redraws the MapView's placeholder; a camera move reports onCameraChange at once and
// onCameraChangeFinish when it settles (next main-loop turn).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView mView;
    private final UiSettings mUiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener mCameraListener;

    AMap(MapView view) {
        mView = view;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /** The placeholder draws no own position. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraListener = listener;
    }

    public void animateCamera(CameraUpdate update) {
        camera = update.position;
        mView.redraw();
        if (mCameraListener != null) {
            OnCameraChangeListener listener = mCameraListener;
            CameraPosition position = camera;
            listener.onCameraChange(position);
            mView.post(() -> listener.onCameraChangeFinish(position));
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mView::redraw);
        markers.add(marker);
        mView.redraw();
        return marker;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
