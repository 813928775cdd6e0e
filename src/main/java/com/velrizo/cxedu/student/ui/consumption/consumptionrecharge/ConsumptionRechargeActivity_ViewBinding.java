/*
 * Connects ConsumptionRechargeActivity to its layout. Each annotated field is looked up by id in a
 * source view, checked against its type and assigned. Four clickable views get debouncing
 * listeners that all forward to onViewClicked. Those clickable views are kept in fields so that
 * unbind can remove their listeners; unbind also nulls every bound field and can run only once.
 */
package com.velrizo.cxedu.student.ui.consumption.consumptionrecharge;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonRadioGroup;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class ConsumptionRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ConsumptionRechargeActivity target;

  /**
   * Holds the student name view so that unbind can detach its listener; the next three fields do
   * the same for the back image, the right text view and the recharge button.
   */
  private View view7f0901ff;

  private View view7f0901f7;

  private View view7f0901fd;

  private View view7f0901f9;

  @UiThread
  public ConsumptionRechargeActivity_ViewBinding(ConsumptionRechargeActivity target) {
    // Without an explicit root the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionRechargeActivity_ViewBinding(final ConsumptionRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type. The quoted text names the field
    // or method for that error.
    target.mConsumptionRechargeBalance = Utils.findRequiredViewAsType(source, R.id.consumptionRechargeBalance, "field 'mConsumptionRechargeBalance'", TextView.class);
    target.mConsumptionRechargeWaitPayment = Utils.findRequiredViewAsType(source, R.id.consumptionRechargeWaitPayment, "field 'mConsumptionRechargeWaitPayment'", TextView.class);
    target.mConsumptionRechargeTab = Utils.findRequiredViewAsType(source, R.id.consumptionRechargeTab, "field 'mConsumptionRechargeTab'", CommonRadioGroup.class);
    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
    target.mConsumptionRechargeTopBar = Utils.findRequiredViewAsType(source, R.id.consumptionRechargeTopBar, "field 'mConsumptionRechargeTopBar'", RelativeLayout.class);
    // This view is both a bound field and a click target, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.consumptionRechargeStudentTextView, "field 'mRechargeStudentTextView' and method 'onViewClicked'");
    target.mRechargeStudentTextView = Utils.castView(view, R.id.consumptionRechargeStudentTextView, "field 'mRechargeStudentTextView'", QMUIAlphaTextView.class);
    view7f0901ff = view;
    // Debounced clicks keep a quick double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    // The back image, right text and recharge button are click-only targets with no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.consumptionRechargeBackImage, "method 'onViewClicked'");
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consumptionRechargeRightTextView, "method 'onViewClicked'");
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consumptionRechargeButton, "method 'onViewClicked'");
    view7f0901f9 = view;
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
    ConsumptionRechargeActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsumptionRechargeBalance = null;
    target.mConsumptionRechargeWaitPayment = null;
    target.mConsumptionRechargeTab = null;
    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
    target.mConsumptionRechargeTopBar = null;
    target.mRechargeStudentTextView = null;
    target.mPageLoadingView = null;

    // Listeners are removed so that the views no longer hold the activity through their click
    // handlers.
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
  }
}
