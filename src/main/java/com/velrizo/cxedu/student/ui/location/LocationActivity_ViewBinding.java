/*
 * Binds the location picker's five views by resource id onto the activity's fields and clears them
 * on unbind. Each lookup must find a view of the stated type, and the field-name string labels the
 * failure message. unbind clears target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.velrizo.cxedu.student.ui.location;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mLocationMapView = Utils.findRequiredViewAsType(source, R.id.locationMapView, "field 'mLocationMapView'", MapView.class);
    target.mLocationRecycler = Utils.findRequiredViewAsType(source, R.id.locationRecycler, "field 'mLocationRecycler'", RecyclerView.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    target.mLocationCenterImage = Utils.findRequiredViewAsType(source, R.id.locationCenterImage, "field 'mLocationCenterImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mLocationMapView = null;
    target.mLocationRecycler = null;
    target.mPageLoadingView = null;
    target.mLocationCenterImage = null;
  }
}
