/*
 * Binds CommitteeActivityFragment's recycler, refresh layout and page loading view from the
 * inflated fragment view. It fails at once if an id is missing or a view has the wrong type, and
 * unbind clears the three fields.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;

public class CommitteeActivityFragment_ViewBinding implements Unbinder {
  private CommitteeActivityFragment target;

  @UiThread
  public CommitteeActivityFragment_ViewBinding(CommitteeActivityFragment target, View source) {
    this.target = target;

    // The fragment's fields are assigned directly, so they must not be private.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mRecycler'", NestRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitteeActivityFragment target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
