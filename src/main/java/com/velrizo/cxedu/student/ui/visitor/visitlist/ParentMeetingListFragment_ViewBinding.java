/*
 * Binds the refresh recycler, refresh layout and page loading view of ParentMeetingListFragment
 * from the root view it is given, and nulls them on unbind. Every lookup is required, failing at
 * bind time with the field name if an id is missing or has another view class.
 */
package com.velrizo.cxedu.student.ui.visitor.visitlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;

public class ParentMeetingListFragment_ViewBinding implements Unbinder {
  private ParentMeetingListFragment target;

  @UiThread
  public ParentMeetingListFragment_ViewBinding(ParentMeetingListFragment target, View source) {
    this.target = target;

    target.mRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mRefreshRecycler'", NestRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentMeetingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.mRefreshRecycler = null;
    target.mRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
