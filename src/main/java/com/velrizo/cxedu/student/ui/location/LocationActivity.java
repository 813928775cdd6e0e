/*
 * Lets the user pick a place on a map and returns its coordinates and address to the caller. Once
 * the location permission is granted, a one-shot location fix moves the camera and starts a POI
 * search near the device. When the user pans the map, the camera listener reverse-geocodes the new
 * centre and runs another POI search around it. POI results fill the list adapter with the first
 * entry checked, and the top-bar send button returns the current entry through setResult. The
 * isFromItemClick flag is shared between the list click handler and the camera listener, so moving
 * the map to a tapped list entry does not start a new search.
 */
package com.velrizo.cxedu.student.ui.location;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tsclown.permission.PermissionCallback;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.LocationAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.base.baseinterface.LoadState;
import com.velrizo.cxedu.student.enity.LocationPoiItem;
import com.velrizo.cxedu.student.manager.PermissionHelper;
import com.velrizo.cxedu.student.util.GsonUtil;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.Logger;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseLoadingActivity<ILocationView, LocationPresenter> implements ILocationView {

  private static final String TAG = "EaseGaoDeMap";

  @BindView(R.id.topBar)
  MyTopBarLayout         mTopBar;
  @BindView(R.id.locationMapView)
  MapView                mLocationMapView;
  @BindView(R.id.locationRecycler)
  RecyclerView           mLocationRecycler;
  @BindView(R.id.pageLoadingView)
  PageLoadView           mPageLoadingView;
  @BindView(R.id.locationCenterImage)
  ImageView              mLocationCenterImage;
  /**
   * Created only in initLocation after the permission is granted, so it stays null when permission
   * is denied; onDestroy checks for that before releasing it.
   */
  public  AMapLocationClient mLocationClient;
  private LocationAdapter    mAdapter;

  /**
   * Taken from the map view in initMap; every later map call in this class depends on initMap
   * having run first.
   */
  private AMap                mAMap;
  /**
   * Replaced together with mPoiSearch on each doPoiSearch call; results from every search go to
   * the single mOnPoiSearchListener.
   */
  private PoiSearch.Query     mQuery;
  private PoiSearch           mPoiSearch;
  private GeocodeSearch       mGeocodeSearch;
  /**
   * Dot marking the device fix, created lazily on the first fix and hidden by onCameraChangeFinish
   * after a camera move.
   */
  private Marker              mSelectedListMarker;
  private ObjectAnimator      mTransAnimator;
  public  AMapLocationListener mLocationListener = new MyLocationListener();

  /**
   * Zoom level used for every camera move made by moveMapCamera.
   */
  private int mZoom         = 18;
  /**
   * Radius shared by the reverse-geocode query and the POI search bound.
   */
  private int SEARCH_BOUNDS = 1000;

  private MyPoiSearchListener     mOnPoiSearchListener = new MyPoiSearchListener();
  /**
   * Finishes the screen when the permission dialog is dismissed; onCreate passes it for both
   * cancel callbacks.
   */
  private PermissionHelper.OnDialogCancelListener onDialogCancelListener      =  () -> {
    this.finish();
  };
  /**
   * Set by a list-item tap and cleared in onCameraChangeFinish, so the camera move the tap causes
   * neither shows loading nor starts a new search.
   */
  private boolean                                       isFromItemClick          = false;

  /**
   * 定位
   */
  public static void startAction(Activity activity, double latitude, double longitude, String address) {
    // Writes the coordinates and address as extras under the same keys that the send button fills
    // in the result.
    Intent intent = new Intent(activity, LocationActivity.class);
    intent.putExtra(IntentParamKey.LOCATION_LATITUDE, latitude);
    intent.putExtra(IntentParamKey.LOCATION_LONGITUDE, longitude);
    intent.putExtra(IntentParamKey.LOCATION_ADDRESS, address);
    activity.startActivity(intent);
  }

  /**
   * Launch for callers that expect the picked place back; a RESULT_OK result carries latitude,
   * longitude and address extras.
   */
  public static void startActionForResult(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, LocationActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }

  @SuppressLint("CheckResult")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPresenter.onAttach(this);
    // The map view must get onCreate before initMap calls getMap; the lifecycle overrides below
    // forward the other callbacks the map view needs.
    mLocationMapView.onCreate(savedInstanceState);
    initView();
    initMap();
    // Location starts only when the permission is granted; a denial or a cancelled dialog finishes
    // the screen.
    PermissionHelper.createPermissionManager(this,
        PermissionHelper.PermissionGroupType.LOCATION,
        true,
        onDialogCancelListener,
        onDialogCancelListener,
        new PermissionCallback() {
          @Override
          public void onPermissionResult(boolean granted) {
            if (granted) {
              initLocation();
            } else {
              finish();
            }
          }

          @Override
          public void onPermissionRationale() {

          }
        }).request();
  }

  private void initMap() {
    // The map is fetched from the view once and then reused.
    if (mAMap == null) {
      mAMap = mLocationMapView.getMap();
    }
    MyLocationStyle locationStyle = new MyLocationStyle();
    locationStyle.showMyLocation(true);
    locationStyle.myLocationType(1);
    mAMap.setMyLocationStyle(locationStyle);

    mAMap.getUiSettings().setMyLocationButtonEnabled(true);
    mAMap.getUiSettings().setZoomGesturesEnabled(true);
    mAMap.getUiSettings().setZoomControlsEnabled(false);
    // Turns on the library's my-location layer with the style configured above.
    mAMap.setMyLocationEnabled(true);

    // This listener drives the pan-to-search flow described in MyCameraChangeListener.
    mAMap.setOnCameraChangeListener(new MyCameraChangeListener());

    // Reverse-geocoder whose results feed doPoiSearch through MyOnGeocodeSearchListener.
    mGeocodeSearch = new GeocodeSearch(this);
    mGeocodeSearch.setOnGeocodeSearchListener(new MyOnGeocodeSearchListener());
  }

  public void initLocation() {
    //初始化定位参数
    AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    //定位模式为高精度模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    //设置是否返回地址信息（默认返回地址信息）
    mLocationOption.setNeedAddress(true);
    // Waits up to 30000 ms, that is 30 s, for the network part of a location request.
    mLocationOption.setHttpTimeOut(30000L);
    //关闭缓存机制
    mLocationOption.setLocationCacheEnable(false);
    // Only one fix is delivered, so MyLocationListener runs once and the camera is not pulled back
    // to the device afterwards.
    mLocationOption.setOnceLocation(true);
    mLocationClient = new AMapLocationClient(this);
    //给定位客户端对象设置定位参数
    mLocationClient.setLocationOption(mLocationOption);
    //异步获取定位结果
    mLocationClient.setLocationListener(mLocationListener);
    // 启动定位
    mLocationClient.startLocation();
    // Loading stays visible until a POI or geocode listener, or the location error branch, calls
    // stopLoading.
    startLoading();
  }

  @Override
  public void initView() {
    initTopBar();

    // The centre pin hops 80 px up and back down over 500 ms each time a camera move finishes
    // outside a list tap.
    mTransAnimator = ObjectAnimator.ofFloat(mLocationCenterImage, "translationY", 0f, -80f, 0f);
    mTransAnimator.setDuration(500);
    mTransAnimator.setInterpolator(new AccelerateDecelerateInterpolator());


    mAdapter = new LocationAdapter(this);
    // Tapping a row moves the camera to that POI; the flag makes the camera listener skip the
    // search that this move would otherwise start.
    mAdapter.setOnItemClickListener((holder, position) -> {
      isFromItemClick = true;
      LocationPoiItem item = mAdapter.getItemData(position);
      PoiItem poiItem = item.getPoiItem();
      moveMapCamera(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
    });
    mLocationRecycler.setLayoutManager(new LinearLayoutManager(this));
    mLocationRecycler.setAdapter(mAdapter);
  }

  @Override
  public void initTopBar() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
      finish();
    });

    // The send button returns the adapter's current item to the caller.
    QMUIAlphaButton addButton = mTopBar.addRightTextButton(R.string.send,
        ResourceHelper.getColor(this, R.color.colorWhite));
    addButton.setGravity(Gravity.CENTER);
    addButton.setPadding(0, 0, 0, 0);
    addButton.setBackgroundResource(R.drawable.shape_rectangle_color_primary_corner_2);
    // The cast expects the top bar to lay the button out in a RelativeLayout; the button is sized
    // to 50 by 25 dp, converted to pixels.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) addButton.getLayoutParams();
    layoutParams.width = QMUIDisplayHelper.dp2px(this, 50);
    layoutParams.height = QMUIDisplayHelper.dp2px(this, 25);
    layoutParams.rightMargin = ResourceHelper.getDimenOfPixel(this, R.dimen.margin_common_horizontal);
    addButton.setOnClickListener(v -> {
      // Returns without a result when there is no current item or the item has no PoiItem.
      LocationPoiItem item = mAdapter.getItemData(mAdapter.getCurrentIndex());
      if (item == null) {
        return;
      }
      PoiItem poiItem = item.getPoiItem();
      if (poiItem == null) {
        return;
      }
      // The launching intent is reused, so the result carries the picked point under the same keys
      // startAction uses; the POI snippet serves as the address.
      Intent intent = getIntent();
      intent.putExtra(IntentParamKey.LOCATION_LATITUDE, poiItem.getLatLonPoint().getLatitude());
      intent.putExtra(IntentParamKey.LOCATION_LONGITUDE, poiItem.getLatLonPoint().getLongitude());
      intent.putExtra(IntentParamKey.LOCATION_ADDRESS, poiItem.getSnippet());
      setResult(RESULT_OK, intent);
      finish();

    });
  }

  @Override
  public LocationPresenter createPresenter() {
    return new LocationPresenter();
  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    return mPageLoadingView;
  }

  @Override
  protected void onResume() {
    super.onResume();
    mLocationMapView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mLocationMapView.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mLocationMapView.onDestroy();
    // The client exists only after permission was granted.
    if (mLocationClient != null) {
      mLocationClient.onDestroy();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mLocationMapView.onSaveInstanceState(outState);
  }

  private void startTransAnimator() {
    // Skips the start while a hop is still running, so a quick series of pans does not restart it
    // midway.
    if (mTransAnimator != null && !mTransAnimator.isRunning()) {
      mTransAnimator.start();
    }
  }

  private void moveMapCamera(double latitude, double longitude) {
    // The null check guards calls made before initMap; the animated move also reaches
    // MyCameraChangeListener.
    if (mAMap != null) {
      mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), mZoom));
    }

  }

  /**
   * Places the dot at the fix: it is created once, then moved and made visible again, because
   * onCameraChangeFinish hides it after a camera move.
   */
  private void refleshSelectByListMark(double latitude, double longitude) {
    if (mSelectedListMarker == null) {
      mSelectedListMarker = mAMap.addMarker(new MarkerOptions()
          .position(new LatLng(latitude, longitude))
          .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.shape_oval_size_8)))
          .draggable(false));
    }
    mSelectedListMarker.setPosition(new LatLng(latitude, longitude));
    if (!mSelectedListMarker.isVisible()) {
      mSelectedListMarker.setVisible(true);
    }
  }

  class MyPoiSearchListener implements PoiSearch.OnPoiSearchListener {
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
      // 1000 表示搜索成功
      if (rCode == 1000) {
        if (result != null && result.getQuery() != null) {
          Logger.e(TAG, GsonUtil.toJson(result));

          ArrayList<PoiItem> datas = result.getPois();
          // An empty result shows the empty state with the no-data notice and returns, so the
          // plain stopLoading below is not reached.
          if (datas == null || datas.size() == 0) {
            stopLoading(LoadState.EMPTY, 0, null, ResourceHelper.getString(LocationActivity.this,
                R.string.notice_no_data));
            return;
          }
          // Each PoiItem is wrapped in a LocationPoiItem for the adapter; row 0 is then checked,
          // and that is the row the send button reads through getCurrentIndex.
          List<LocationPoiItem> poiItemList = new ArrayList<>();
          for (int index = 0; index < datas.size(); index++) {
            LocationPoiItem item = new LocationPoiItem();
            item.setPoiItem(datas.get(index));
            poiItemList.add(item);
          }
          mAdapter.setData(poiItemList);
          mAdapter.check(0);
        }

      }
      // Every path except the empty-result return ends here, including failure codes, a null
      // result and a filled list.
      stopLoading();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }
  }

  class MyCameraChangeListener implements AMap.OnCameraChangeListener {
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
      // Shows loading as soon as a camera move begins, except for moves caused by a list tap.
      if (!isFromItemClick) {
        startLoading();
      }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
      // A move caused by a list tap only clears the flag, and the list keeps its current results.
      if (isFromItemClick) {
        isFromItemClick = false;
        return;
      }

      // For any other move, including the animated move to the first fix, the dot is hidden and
      // the new centre is reverse-geocoded.
      if (cameraPosition != null) {
        if (mSelectedListMarker != null) {
          mSelectedListMarker.setVisible(false);
        }
        doGeocodeSearch(cameraPosition.target.latitude, cameraPosition.target.longitude);
      }
      startTransAnimator();
    }
  }

  class MyLocationListener implements AMapLocationListener {
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
      if (null != amapLocation) {
        // Error code 0 means a fix. The fix's address text becomes the POI keyword, with the
        // search bounded around the fix. Any other code ends loading and shows the library's error
        // text.
        if (amapLocation.getErrorCode() == 0) {
          refleshSelectByListMark(amapLocation.getLatitude(), amapLocation.getLongitude());
          moveMapCamera(amapLocation.getLatitude(), amapLocation.getLongitude());
          doPoiSearch(amapLocation.getAddress(), amapLocation.getCity(), new LatLonPoint(amapLocation.getLatitude(),
              amapLocation.getLongitude()));
        } else {
          stopLoading();
          showToast(amapLocation.getErrorInfo());
        }
      }
    }
  }

  /**
   * Reverse-geocodes a point within SEARCH_BOUNDS using the library's own coordinate type; the
   * answer arrives in MyOnGeocodeSearchListener.
   */
  public void doGeocodeSearch(double latitude, double longitude) {
    LatLonPoint mCurrentCenterPoint = new LatLonPoint(latitude, longitude);
    RegeocodeQuery query = new RegeocodeQuery(mCurrentCenterPoint, SEARCH_BOUNDS, GeocodeSearch.AMAP);
    mGeocodeSearch.getFromLocationAsyn(query);
  }

  class MyOnGeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
      // 1000 表示搜索成功
      if (rCode == 1000) {
        // On success the neighbourhood name becomes the POI keyword, bounded around the queried
        // point; returning here leaves loading visible until the POI listener ends it.
        if (result != null && result.getRegeocodeAddress() != null) {
          RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
          RegeocodeQuery regeocodeQuery = result.getRegeocodeQuery();
          doPoiSearch(regeocodeAddress.getNeighborhood(), regeocodeAddress.getCity(), regeocodeQuery.getPoint());
          return;
        }
      }
      // On a failure code or a missing address, loading ends and the previous list stays shown.
      stopLoading();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }
  }

  /**
   * Starts an asynchronous keyword search for the first page of up to 25 POIs, limited to a circle
   * of SEARCH_BOUNDS around latLonPoint when one is given.
   */
  protected void doPoiSearch(String keyword, String cityCode, LatLonPoint latLonPoint) {
    //keyWord表示搜索字符串，
    //第二个参数表示POI搜索类型，二者选填其一
    //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
    mQuery = new PoiSearch.Query(keyword, "", cityCode);
    // 设置每页最多返回多少条poiitem
    mQuery.setPageSize(25);
    // 设置查第一页
    mQuery.setPageNum(0);

    mPoiSearch = new PoiSearch(this, mQuery);
    mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
    // With a null point the search is limited only by the cityCode region.
    if (latLonPoint != null) {
      //设置搜索区域为以latLonPoint点为圆心，其周围SEARCH_BOUNDS米范围内
      mPoiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, SEARCH_BOUNDS, true));
    }
    mPoiSearch.searchPOIAsyn();
  }

  /**
   * Nothing is loaded here; data arrives through the location and search listeners.
   */
  @Override
  public void initData() {

  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_location;
  }
}
