/*
 * Looks up LiveAudienceFragment's three view fields by id in the inflated layout and clears them
 * again. The constructor fails if any id is missing or refers to a view of another class. unbind
 * nulls the fields and works only once; a second call throws IllegalStateException.
 */
package com.velrizo.cxedu.student.ui.live.play.audience;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class LiveAudienceFragment_ViewBinding implements Unbinder {
  private LiveAudienceFragment target;

  @UiThread
  public LiveAudienceFragment_ViewBinding(LiveAudienceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or of the wrong class, and the quoted
    // text names the field in that error.
    target.mRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mRefreshRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAudienceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshRecycler = null;
    target.mRefreshLayout = null;
    target.mLoadingView = null;
  }
}
