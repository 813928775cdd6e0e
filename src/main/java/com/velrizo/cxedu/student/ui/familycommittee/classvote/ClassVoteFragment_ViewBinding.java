/*
 * Binds the vote list page's recycler, refresh layout and loading view from the fragment's
 * inflated view into its fields, and clears them again on unbind. Each lookup throws if its view
 * is absent or of the wrong type. unbind may be called only once: target is nulled before the
 * fields, so a second call throws IllegalStateException.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classvote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class ClassVoteFragment_ViewBinding implements Unbinder {
  private ClassVoteFragment target;

  @UiThread
  public ClassVoteFragment_ViewBinding(ClassVoteFragment target, View source) {
    this.target = target;

    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassVoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view hierarchy be released while the fragment object lives
    // on.
    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
