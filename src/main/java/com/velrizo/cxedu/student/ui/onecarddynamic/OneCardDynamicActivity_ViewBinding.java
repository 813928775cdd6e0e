/*
 * Binds the four views of OneCardDynamicActivity by id and clears them again. The one-argument
 * constructor searches under the window's decor view. Each lookup throws if the id is missing or
 * the view has the wrong type. unbind works once: it sets target to null, so a second call throws
 * IllegalStateException.
 */
package com.velrizo.cxedu.student.ui.onecarddynamic;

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

public class OneCardDynamicActivity_ViewBinding implements Unbinder {
  private OneCardDynamicActivity target;

  @UiThread
  public OneCardDynamicActivity_ViewBinding(OneCardDynamicActivity target) {
    // The decor view is the root of the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneCardDynamicActivity_ViewBinding(OneCardDynamicActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to its views after unbind.
    target.mTopBar = null;
    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
