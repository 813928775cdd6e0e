/*
 * Connects a ViewHolder's four TextView fields to views found by id in an item's root view, and
 * clears them again on unbind. The constructor must run against an inflated row before the
 * holder's fields are read.
 */
package com.velrizo.cxedu.student.ui.classactivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class ClassActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassActivitiesAdapter.ViewHolder target;

  @UiThread
  public ClassActivitiesAdapter$ViewHolder_ViewBinding(ClassActivitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView; the quoted field name
    // only appears in that error message.
    target.activitiesAttachment = Utils.findRequiredViewAsType(source, R.id.activities_attachment, "field 'activitiesAttachment'", TextView.class);
    target.activitiesTitle = Utils.findRequiredViewAsType(source, R.id.activities_title, "field 'activitiesTitle'", TextView.class);
    target.activitiesTime = Utils.findRequiredViewAsType(source, R.id.activities_time, "field 'activitiesTime'", TextView.class);
    target.activitiesRemark = Utils.findRequiredViewAsType(source, R.id.activities_remark, "field 'activitiesRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivitiesAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitiesAttachment = null;
    target.activitiesTitle = null;
    target.activitiesTime = null;
    target.activitiesRemark = null;
  }
}
