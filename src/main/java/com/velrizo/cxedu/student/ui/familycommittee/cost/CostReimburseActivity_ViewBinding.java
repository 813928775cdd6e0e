/*
 * Binds the top bar, tab bar, pager and floating button of CostReimburseActivity, and wires the
 * button to onViewClicked. The button view is also kept in costReimburseFloatButtonView so unbind
 * can detach its listener. unbind then clears every field and may run only once.
 */
package com.velrizo.cxedu.student.ui.familycommittee.cost;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CostReimburseActivity_ViewBinding implements Unbinder {
  private CostReimburseActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the view after that field is
   * cleared.
   */
  private View costReimburseFloatButtonView;

  @UiThread
  public CostReimburseActivity_ViewBinding(CostReimburseActivity target) {
    // Searches the activity's whole window when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostReimburseActivity_ViewBinding(final CostReimburseActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mCostReimburseTabView = Utils.findRequiredViewAsType(source, R.id.costReimburseTabView, "field 'mCostReimburseTabView'", QMUITabSegment.class);
    target.mCostReimburseViewPager = Utils.findRequiredViewAsType(source, R.id.costReimburseViewPager, "field 'mCostReimburseViewPager'", ViewPager.class);
    // Found first as a plain View so the click listener can be attached, then cast for the field.
    view = Utils.findRequiredView(source, R.id.costReimburseFloatButton, "field 'mCostReimburseFloatButton' and method 'onViewClicked'");
    target.mCostReimburseFloatButton = Utils.castView(view, R.id.costReimburseFloatButton, "field 'mCostReimburseFloatButton'", QMUIAlphaImageButton.class);
    costReimburseFloatButtonView = view;
    // Ignores repeated taps that come in too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CostReimburseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCostReimburseTabView = null;
    target.mCostReimburseViewPager = null;
    target.mCostReimburseFloatButton = null;

    // Detaching the listener ends its hold on target, which the anonymous listener captured.
    costReimburseFloatButtonView.setOnClickListener(null);
    costReimburseFloatButtonView = null;
  }
}
