/*
 * Connects ClassMailModelActivity's two annotated view fields to views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any given root. Utils.findRequiredViewAsType fails if an id is missing or has the
 * wrong type. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.velrizo.cxedu.student.ui.classmail.classmailmodel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ClassMailModelActivity_ViewBinding implements Unbinder {
  private ClassMailModelActivity target;

  @UiThread
  public ClassMailModelActivity_ViewBinding(ClassMailModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassMailModelActivity_ViewBinding(ClassMailModelActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mClassMailModelRecycler = Utils.findRequiredViewAsType(source, R.id.classMailModelRecycler, "field 'mClassMailModelRecycler'", NestRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMailModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mClassMailModelRecycler = null;
  }
}
