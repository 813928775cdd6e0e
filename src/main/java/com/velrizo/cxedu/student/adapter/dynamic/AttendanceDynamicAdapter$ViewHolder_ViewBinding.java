/*
 * Binds the nine views of an attendance row holder. These are the header time and detail text and
 * image, four title-content rows for the name, grade, time and status, and a "see detail" layout.
 * The constructor finds each view by id in the inflated row and assigns it to the matching field;
 * a missing id or a view of another type causes a failure at that point. `unbind` clears the
 * holder's reference and nulls every field, and it can succeed only once.
 */
package com.velrizo.cxedu.student.adapter.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class AttendanceDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceDynamicAdapter.ViewHolder target;

  @UiThread
  public AttendanceDynamicAdapter$ViewHolder_ViewBinding(AttendanceDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The first four ids are the same ones the class-dynamic binding looks up, so both row layouts
    // must contain views with these ids and types.
    target.dynamicTimeTextView = Utils.findRequiredViewAsType(source, R.id.dynamicTimeTextView, "field 'dynamicTimeTextView'", TextView.class);
    target.detailImage = Utils.findRequiredViewAsType(source, R.id.detailImage, "field 'detailImage'", ImageView.class);
    target.detailTitleTextView = Utils.findRequiredViewAsType(source, R.id.detailTitleTextView, "field 'detailTitleTextView'", TextView.class);
    target.detailNameTextView = Utils.findRequiredViewAsType(source, R.id.detailNameTextView, "field 'detailNameTextView'", TextView.class);
    target.attendanceDynamicNameTextView = Utils.findRequiredViewAsType(source, R.id.attendanceDynamicNameTextView, "field 'attendanceDynamicNameTextView'", CommonTitleContentView.class);
    target.attendanceDynamicGradeTextView = Utils.findRequiredViewAsType(source, R.id.attendanceDynamicGradeTextView, "field 'attendanceDynamicGradeTextView'", CommonTitleContentView.class);
    target.attendanceDynamicTimeTextView = Utils.findRequiredViewAsType(source, R.id.attendanceDynamicTimeTextView, "field 'attendanceDynamicTimeTextView'", CommonTitleContentView.class);
    target.attendanceDynamicStatusTextView = Utils.findRequiredViewAsType(source, R.id.attendanceDynamicStatusTextView, "field 'attendanceDynamicStatusTextView'", CommonTitleContentView.class);
    // The holder needs this layout as a `RelativeLayout`; changing the tag in the row layout would
    // make this lookup fail.
    target.oneCardDynamicSeeDetailLayout = Utils.findRequiredViewAsType(source, R.id.oneCardDynamicSeeDetailLayout, "field 'oneCardDynamicSeeDetailLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceDynamicAdapter.ViewHolder target = this.target;
    // A second call finds the target already nulled and throws, which makes a repeated unbind
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicTimeTextView = null;
    target.detailImage = null;
    target.detailTitleTextView = null;
    target.detailNameTextView = null;
    target.attendanceDynamicNameTextView = null;
    target.attendanceDynamicGradeTextView = null;
    target.attendanceDynamicTimeTextView = null;
    target.attendanceDynamicStatusTextView = null;
    target.oneCardDynamicSeeDetailLayout = null;
  }
}
