/*
 * Binds CommitteeActivityManageFragment's recycler, refresh layout and page loading view from the
 * given fragment view. It throws at once when an id is missing or a view has the wrong class, and
 * unbind clears those fields.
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

public class CommitteeActivityManageFragment_ViewBinding implements Unbinder {
  private CommitteeActivityManageFragment target;

  @UiThread
  public CommitteeActivityManageFragment_ViewBinding(CommitteeActivityManageFragment target,
      View source) {
    this.target = target;

    // The fragment's fields are written directly, so they must stay visible within the package.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mRecycler'", NestRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitteeActivityManageFragment target = this.target;
    // A repeated unbind throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
