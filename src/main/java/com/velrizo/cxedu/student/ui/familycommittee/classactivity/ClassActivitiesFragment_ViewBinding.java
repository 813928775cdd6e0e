/*
 * Assigns ClassActivitiesFragment's three layout views by id under the given root view, and clears
 * them again. Each lookup throws with the field's name if the view is missing or of another type,
 * so the layout must contain all three ids. unbind nulls the fields; calling it a second time
 * throws because the target has already been cleared.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classactivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class ClassActivitiesFragment_ViewBinding implements Unbinder {
  private ClassActivitiesFragment target;

  @UiThread
  public ClassActivitiesFragment_ViewBinding(ClassActivitiesFragment target, View source) {
    this.target = target;

    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
