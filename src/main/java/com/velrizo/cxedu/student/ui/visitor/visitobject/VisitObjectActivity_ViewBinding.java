/*
 * Binds the visit-object screen's top bar, recycler and page loading view into the activity's
 * fields on construction, and nulls them on unbind. Without a source view it searches the window's
 * decor view. A missing id or a wrong view type makes the lookup fail, so the layout must contain
 * all three views.
 */
package com.velrizo.cxedu.student.ui.visitor.visitobject;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class VisitObjectActivity_ViewBinding implements Unbinder {
  private VisitObjectActivity target;

  @UiThread
  public VisitObjectActivity_ViewBinding(VisitObjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitObjectActivity_ViewBinding(VisitObjectActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.visitObjectRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitObjectActivity target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecycler = null;
    target.mPageLoadingView = null;
  }
}
