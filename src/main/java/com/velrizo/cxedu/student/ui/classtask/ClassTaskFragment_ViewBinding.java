/*
 * Binds the fragment's recycler, refresh layout and loading view from the given root view, and
 * sets them back to null on unbind.
 */
package com.velrizo.cxedu.student.ui.classtask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class ClassTaskFragment_ViewBinding implements Unbinder {

  private ClassTaskFragment target;

  /**
   * Unlike the activity binding, this one always needs the root view passed in.
   */
  @UiThread
  public ClassTaskFragment_ViewBinding(ClassTaskFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or holds a view of
    // another type.
    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source,
      R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source,
      R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source,
      R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeated unbind throw an IllegalStateException.
    ClassTaskFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
