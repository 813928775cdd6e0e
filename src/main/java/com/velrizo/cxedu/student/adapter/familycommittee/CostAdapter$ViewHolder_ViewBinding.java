/*
 * Wires the five views of a CostAdapter row into the fields of its ViewHolder and later clears
 * them. The constructor looks up each id under the row's root view and stores the view in the
 * holder. unbind undoes that, so it must come after the constructor and may run only once.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class CostAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CostAdapter.ViewHolder target;

  @UiThread
  public CostAdapter$ViewHolder_ViewBinding(CostAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.costApprovalTitleTextView = Utils.findRequiredViewAsType(source, R.id.costApprovalTitleTextView, "field 'costApprovalTitleTextView'", TextView.class);
    target.costApprovalStatusTextView = Utils.findRequiredViewAsType(source, R.id.costApprovalStatusTextView, "field 'costApprovalStatusTextView'", TextView.class);
    target.costApprovalTypeLayout = Utils.findRequiredViewAsType(source, R.id.costApprovalTypeLayout, "field 'costApprovalTypeLayout'", CommonTitleContentView.class);
    target.costApprovalReasonLayout = Utils.findRequiredViewAsType(source, R.id.costApprovalReasonLayout, "field 'costApprovalReasonLayout'", CommonTitleContentView.class);
    target.costApprovalAmountLayout = Utils.findRequiredViewAsType(source, R.id.costApprovalAmountLayout, "field 'costApprovalAmountLayout'", CommonTitleContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared. After this the holder keeps no
    // pointer to the row's views.
    this.target = null;

    target.costApprovalTitleTextView = null;
    target.costApprovalStatusTextView = null;
    target.costApprovalTypeLayout = null;
    target.costApprovalReasonLayout = null;
    target.costApprovalAmountLayout = null;
  }
}
