/*
 * Binding class in the ButterKnife pattern that fills the attendance activity's four view fields
 * from its layout and clears them on unbind. The one-argument constructor searches the window's
 * decor view, and the other searches a given root. Each view must exist with the expected type,
 * and unbind may be called only once.
 */
package com.velrizo.cxedu.student.ui.attendancedynamic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class AttendanceDynamicActivity_ViewBinding implements Unbinder {
  private AttendanceDynamicActivity target;

  @UiThread
  public AttendanceDynamicActivity_ViewBinding(AttendanceDynamicActivity target) {
    // The decor view is the window's root, so the lookups reach every view in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceDynamicActivity_ViewBinding(AttendanceDynamicActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type makes this lookup fail, and the quoted field name labels the
    // error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceDynamicActivity target = this.target;
    // The target is nulled first, so a second unbind throws here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
