/*
 * Looks up CourseFragment's list and load view by id in the inflated layout and clears them in
 * unbind. A missing or mistyped view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.velrizo.cxedu.student.ui.live.play.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another class; the quoted text names the field in that
    // error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.courseRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mLoadingView = null;
  }
}
