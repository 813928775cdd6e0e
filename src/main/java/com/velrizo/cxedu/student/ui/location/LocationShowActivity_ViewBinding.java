/*
 * Copies the top bar, map view and location name text from LocationShowActivity's layout into the
 * activity's fields, and sets them back to null on unbind. It must be built after the activity's
 * content view is set, and unbind may run only once.
 */
package com.velrizo.cxedu.student.ui.location;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class LocationShowActivity_ViewBinding implements Unbinder {
    private LocationShowActivity target;

    @UiThread
    public LocationShowActivity_ViewBinding(LocationShowActivity target) {
        // Searches the window's decor view, so every bound id must already be in the inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationShowActivity_ViewBinding(LocationShowActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the given type, and the quoted text
        // names the field in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mLocationShowMapView = Utils.findRequiredViewAsType(source, R.id.locationShowMapView, "field 'mLocationShowMapView'", MapView.class);
        target.mLocationShowNameTextView = Utils.findRequiredViewAsType(source, R.id.locationShowNameTextView, "field 'mLocationShowNameTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationShowActivity target = this.target;
        // The first unbind clears target, so a second call fails here instead of writing to a
        // released activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
        target.mLocationShowMapView = null;
        target.mLocationShowNameTextView = null;
    }
}
