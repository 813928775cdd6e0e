/*
 * Displays one given place read-only: a marker at the passed coordinates, the passed address text,
 * and the map centred on that point. onCreate forwards the map lifecycle, sets up the top bar and
 * a map with the my-location layer off, then asks for the location permission. Only a grant places
 * the marker; a denial or a cancelled dialog closes the screen. Callers pass latitude, longitude
 * and address through startAction.
 */
package com.velrizo.cxedu.student.ui.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tsclown.permission.PermissionCallback;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.manager.PermissionHelper;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class LocationShowActivity extends BaseLoadingActivity {

  @BindView(R.id.topBar)
  MyTopBarLayout              mTopBar;
  @BindView(R.id.locationShowMapView)
  MapView                     mLocationShowMapView;
  @BindView(R.id.locationShowNameTextView)
  TextView                    mLocationShowNameTextView;
  private AMap                aMap;

  private int mZoom = 18;
  /**
   * Closes the screen when the permission dialog is dismissed.
   */
  private PermissionHelper.OnDialogCancelListener onDialogCancelListener = () -> {
    this.finish();
  };

  /**
   * The extras written here are the ones setLocation reads back.
   */
  public static void startAction(Activity activity, double latitude, double longitude, String address) {
    Intent intent = new Intent(activity, LocationShowActivity.class);
    intent.putExtra(IntentParamKey.LOCATION_LATITUDE, latitude);
    intent.putExtra(IntentParamKey.LOCATION_LONGITUDE, longitude);
    intent.putExtra(IntentParamKey.LOCATION_ADDRESS, address);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Forwarded before initMap fetches the map, as the map view requires.
    mLocationShowMapView.onCreate(savedInstanceState);
    initView();
    initData();
  }

  @Override
  public void initView() {
    initTopBar();
    initMap();

  }

  @Override
  public void initTopBar() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    mTopBar.setTitle(R.string.location_message);
    mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
      finish();
    });
  }

  @SuppressLint("CheckResult")
  @Override
  public void initData() {
    PermissionHelper.createPermissionManager(this,
        PermissionHelper.PermissionGroupType.LOCATION,
        true,
        onDialogCancelListener,
        onDialogCancelListener,
        new PermissionCallback() {
          @Override
          public void onPermissionResult(boolean granted) {
            if (granted) {
              setLocation();
            } else {
              finish();
            }

          }

          @Override
          public void onPermissionRationale() {

          }
        }).request();

  }

  public void setLocation() {
    // Missing coordinate extras fall back to 0, which puts the marker at latitude 0, longitude 0;
    // a missing address is set as null text.
    Intent intent = getIntent();
    double latitude = intent.getDoubleExtra(IntentParamKey.LOCATION_LATITUDE, 0);
    double longitude = intent.getDoubleExtra(IntentParamKey.LOCATION_LONGITUDE, 0);
    String address = intent.getStringExtra(IntentParamKey.LOCATION_ADDRESS);

    mLocationShowNameTextView.setText(address);
    // Relies on initMap, run earlier in onCreate, having set aMap.
    aMap.addMarker(new MarkerOptions()
        .position(new LatLng(latitude, longitude))
        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.shape_oval_size_8)))
        .draggable(false));


    // The camera centres on the marker at zoom 18.
    moveMapCamera(latitude, longitude);
  }

  private void moveMapCamera(double lat, double lon) {
    if (aMap != null) {
      aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), mZoom));
    }

  }

  private void initMap() {
    // The map is fetched from the view once and then reused.
    if (aMap == null) {
      aMap = mLocationShowMapView.getMap();
    }
    MyLocationStyle locationStyle = new MyLocationStyle();
    locationStyle.showMyLocation(false);
    locationStyle.myLocationType(1);
    aMap.setMyLocationStyle(locationStyle);

    aMap.getUiSettings().setMyLocationButtonEnabled(true);
    aMap.getUiSettings().setZoomGesturesEnabled(true);
    aMap.getUiSettings().setZoomControlsEnabled(false);
    // The device position is neither shown nor tracked; only the passed point appears.
    aMap.setMyLocationEnabled(false);

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Each of these lifecycle overrides forwards its callback to the map view.
    mLocationShowMapView.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mLocationShowMapView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mLocationShowMapView.onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mLocationShowMapView.onSaveInstanceState(outState);
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    // No page-loading view is supplied.
    return null;
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_location_show;
  }
}
