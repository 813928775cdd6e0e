/*
 * Binds the four TextViews of a CostListDetailAdapter row to its ViewHolder fields and clears them
 * again. The constructor must run before unbind, and unbind may run only once.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class CostListDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is cleared on unbind, so a repeat call fails with IllegalStateException instead of
   * clearing the fields twice.
   */
  private CostListDetailAdapter.ViewHolder target;

  @UiThread
  public CostListDetailAdapter$ViewHolder_ViewBinding(CostListDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the quoted field name in the
    // message, so the row layout must contain all four ids.
    target.costListDetailDateTextView = Utils.findRequiredViewAsType(source, R.id.costListDetailDateTextView, "field 'costListDetailDateTextView'", TextView.class);
    target.costListDetailWeekTextView = Utils.findRequiredViewAsType(source, R.id.costListDetailWeekTextView, "field 'costListDetailWeekTextView'", TextView.class);
    target.costListDetailRemarkTextView = Utils.findRequiredViewAsType(source, R.id.costListDetailRemarkTextView, "field 'costListDetailRemarkTextView'", TextView.class);
    target.costListDetailCostTextView = Utils.findRequiredViewAsType(source, R.id.costListDetailCostTextView, "field 'costListDetailCostTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostListDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the holder no longer refers to the row's views.
    target.costListDetailDateTextView = null;
    target.costListDetailWeekTextView = null;
    target.costListDetailRemarkTextView = null;
    target.costListDetailCostTextView = null;
  }
}
