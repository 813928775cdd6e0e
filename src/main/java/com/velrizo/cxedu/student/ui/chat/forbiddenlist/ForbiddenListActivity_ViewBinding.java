/*
 * Fills the four @BindView fields of ForbiddenListActivity: the top bar, the recycler, the refresh
 * layout and the page loading view. It takes them from the given source view or, by default, from
 * the window's decor view. findRequiredViewAsType fails when an id is missing or its view has
 * another type, so the layout must contain all four. unbind nulls the same fields and clears
 * target, so a second call throws.
 */
package com.velrizo.cxedu.student.ui.chat.forbiddenlist;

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

public class ForbiddenListActivity_ViewBinding implements Unbinder {
  private ForbiddenListActivity target;

  @UiThread
  public ForbiddenListActivity_ViewBinding(ForbiddenListActivity target) {
    // The one-argument form searches the whole window, so it only finds views once the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForbiddenListActivity_ViewBinding(ForbiddenListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForbiddenListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
