/*
 * Assigns each view field of CostListDetailActivity from the view with its layout id, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view, so
 * it needs the content view to be set first. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which throws if a view is missing or of the wrong type. The field
 * description in the error message names the failing field.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costlistdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CostListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  private CostListDetailActivity target;

  @UiThread
  public CostListDetailActivity_ViewBinding(CostListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostListDetailActivity_ViewBinding(CostListDetailActivity target, View source) {
    this.target = target;

    // Each field is looked up by its id and checked against the expected class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", NestRecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
    target.mCostListDetailBalanceTextView = Utils.findRequiredViewAsType(source, R.id.costListDetailBalanceTextView, "field 'mCostListDetailBalanceTextView'", TextView.class);
    target.mCostListDetailPersonTextView = Utils.findRequiredViewAsType(source, R.id.costListDetailPersonTextView, "field 'mCostListDetailPersonTextView'", TextView.class);
    target.mCostListDetailSingleCostTextView = Utils.findRequiredViewAsType(source, R.id.costListDetailSingleCostTextView, "field 'mCostListDetailSingleCostTextView'", TextView.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  /**
   * A second call throws IllegalStateException. Otherwise every bound field is set to null so the
   * activity stops referencing the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CostListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call is caught by the check above.
    this.target = null;

    target.mTopBar = null;
    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
    target.mCostListDetailBalanceTextView = null;
    target.mCostListDetailPersonTextView = null;
    target.mCostListDetailSingleCostTextView = null;
    target.mPageLoadingView = null;
  }
}
