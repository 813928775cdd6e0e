/*
 * Wires the three views of a LocationAdapter.ViewHolder row to its fields by resource id, and
 * clears them again on unbind, following ButterKnife's Unbinder contract. The constructor looks up
 * each view in the given root with findRequiredViewAsType, which throws if a view is missing or
 * has another type. unbind may run only once, because a second call finds target null and throws.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class LocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocationAdapter.ViewHolder target;

  @UiThread
  public LocationAdapter$ViewHolder_ViewBinding(LocationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.locationPoiNameTextView = Utils.findRequiredViewAsType(source, R.id.locationPoiNameTextView, "field 'locationPoiNameTextView'", TextView.class);
    target.locationPoiAddressTextView = Utils.findRequiredViewAsType(source, R.id.locationPoiAddressTextView, "field 'locationPoiAddressTextView'", TextView.class);
    target.locationPoiImage = Utils.findRequiredViewAsType(source, R.id.locationPoiImage, "field 'locationPoiImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated unbind fails fast
    // instead of nulling the holder twice.
    this.target = null;

    target.locationPoiNameTextView = null;
    target.locationPoiAddressTextView = null;
    target.locationPoiImage = null;
  }
}
