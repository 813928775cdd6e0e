/*
 * Butter Knife binding that looks up the five annotated views on a RechargeActivity and assigns
 * them to its fields. It routes clicks on the recharge button and the person row to onViewClicked
 * through debouncing listeners. unbind undoes both by nulling the fields and removing the
 * listeners.
 */
package com.velrizo.cxedu.student.ui.consumption.recharge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.check.CommonCheckRecyclerView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View rechargeButtonView;
  private View rechargePersonLayoutView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mRechargeAmountRecycler = Utils.findRequiredViewAsType(source, R.id.rechargeAmountRecycler, "field 'mRechargeAmountRecycler'", CommonCheckRecyclerView.class);
    target.mRechargeWayRecycler = Utils.findRequiredViewAsType(source, R.id.rechargeWayRecycler, "field 'mRechargeWayRecycler'", NestRecyclerView.class);
    // These two views are also held in fields so unbind can remove their listeners after the
    // target fields are cleared.
    view = Utils.findRequiredView(source, R.id.rechargeButton, "field 'mRechargeButton' and method 'onViewClicked'");
    target.mRechargeButton = Utils.castView(view, R.id.rechargeButton, "field 'mRechargeButton'", QMUIAlphaButton.class);
    rechargeButtonView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rechargePersonLayout, "field 'mRechargePersonLayout' and method 'onViewClicked'");
    target.mRechargePersonLayout = Utils.castView(view, R.id.rechargePersonLayout, "field 'mRechargePersonLayout'", CommonGroupItemLayout.class);
    rechargePersonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRechargeAmountRecycler = null;
    target.mRechargeWayRecycler = null;
    target.mRechargeButton = null;
    target.mRechargePersonLayout = null;

    rechargeButtonView.setOnClickListener(null);
    rechargeButtonView = null;
    rechargePersonLayoutView.setOnClickListener(null);
    rechargePersonLayoutView = null;
  }
}
