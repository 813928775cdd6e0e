/*
 * Connects ClassActivitiesActivity's four @BindView fields to their views by looking each one up
 * by id under a root view, and unbind clears them again. The one-argument constructor uses the
 * window's decor view as the root, so the whole window is searched. Each lookup is required: a
 * missing id or a view of the wrong type fails at bind time with a message naming the field.
 * Unbinding twice throws.
 */
package com.velrizo.cxedu.student.ui.classactivity.classactivityModel;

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

public class ClassActivitiesActivity_ViewBinding implements Unbinder {
  private ClassActivitiesActivity target;

  @UiThread
  public ClassActivitiesActivity_ViewBinding(ClassActivitiesActivity target) {
    // The decor view is the top of the window's view tree, so ids anywhere in the layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivitiesActivity_ViewBinding(ClassActivitiesActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if topBar is missing or is not a MyTopBarLayout; the next
    // three lookups follow the same rule.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivitiesActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity before nulling its fields.
    this.target = null;

    target.mTopBar = null;
    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
