/*
 * Fills the activity's three annotated view fields with views found by id under a root view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup goes through Utils.findRequiredViewAsType, which fails when the id is missing or the
 * view has another type. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.velrizo.cxedu.student.ui.familycommittee;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class FamilyCommitteeActivity_ViewBinding implements Unbinder {
  private FamilyCommitteeActivity target;

  @UiThread
  public FamilyCommitteeActivity_ViewBinding(FamilyCommitteeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyCommitteeActivity_ViewBinding(FamilyCommitteeActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mFamilyCommitteeRecycler = Utils.findRequiredViewAsType(source, R.id.familyCommitteeRecycler, "field 'mFamilyCommitteeRecycler'", NestRecyclerView.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyCommitteeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mFamilyCommitteeRecycler = null;
    target.mPageLoadingView = null;
  }
}
