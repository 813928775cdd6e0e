/*
 * Finds the recycler, the refresh layout and the loading view inside the given root view for
 * CostFragment, and clears those fields on unbind.
 */
package com.velrizo.cxedu.student.ui.familycommittee.cost;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class CostFragment_ViewBinding implements Unbinder {
  private CostFragment target;

  @UiThread
  public CostFragment_ViewBinding(CostFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type.
    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on.
    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
