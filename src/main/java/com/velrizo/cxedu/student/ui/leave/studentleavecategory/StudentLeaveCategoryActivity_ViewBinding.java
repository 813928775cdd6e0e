/*
 * Ties the activity's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * and casts it to the field's type. unbind nulls those fields and the stored target.
 */
package com.velrizo.cxedu.student.ui.leave.studentleavecategory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class StudentLeaveCategoryActivity_ViewBinding implements Unbinder {
  private StudentLeaveCategoryActivity target;

  @UiThread
  public StudentLeaveCategoryActivity_ViewBinding(StudentLeaveCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentLeaveCategoryActivity_ViewBinding(StudentLeaveCategoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails and names the quoted field if the id is missing from the
    // layout.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.studentLeaveCategoryRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveCategoryActivity target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecycler = null;
    target.mPageLoadingView = null;
  }
}
