/*
 * Looks up the three views that CostApprovalActivity binds, stores them in its fields, and clears
 * them again on unbind.
 */
package com.velrizo.cxedu.student.ui.familycommittee.cost;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CostApprovalActivity_ViewBinding implements Unbinder {
  private CostApprovalActivity target;

  @UiThread
  public CostApprovalActivity_ViewBinding(CostApprovalActivity target) {
    // Without an explicit root view, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostApprovalActivity_ViewBinding(CostApprovalActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mCostApprovalTabView = Utils.findRequiredViewAsType(source, R.id.costApprovalTabView, "field 'mCostApprovalTabView'", QMUITabSegment.class);
    target.mCostApprovalViewPager = Utils.findRequiredViewAsType(source, R.id.costApprovalViewPager, "field 'mCostApprovalViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostApprovalActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCostApprovalTabView = null;
    target.mCostApprovalViewPager = null;
  }
}
