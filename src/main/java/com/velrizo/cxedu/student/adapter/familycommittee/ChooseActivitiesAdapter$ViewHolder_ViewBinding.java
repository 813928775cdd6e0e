/*
 * Binds the check label and check image of a ChooseActivitiesAdapter.ViewHolder to views found by
 * id in an inflated row, and clears both on unbind. Each lookup requires the view to exist with
 * the expected type, and unbind may run only once.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class ChooseActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ChooseActivitiesAdapter.ViewHolder target;

  @UiThread
  public ChooseActivitiesAdapter$ViewHolder_ViewBinding(ChooseActivitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.chooseActivityCheckText = Utils.findRequiredViewAsType(source, R.id.chooseActivityCheckText, "field 'chooseActivityCheckText'", TextView.class);
    target.chooseActivityCheckImage = Utils.findRequiredViewAsType(source, R.id.chooseActivityCheckImage, "field 'chooseActivityCheckImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseActivitiesAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseActivityCheckText = null;
    target.chooseActivityCheckImage = null;
  }
}
