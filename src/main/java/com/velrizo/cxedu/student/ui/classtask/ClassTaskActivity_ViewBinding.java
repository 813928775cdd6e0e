/*
 * Binds ClassTaskActivity's top bar, tab strip and pager by view id, and sets those fields back to
 * null on unbind.
 */
package com.velrizo.cxedu.student.ui.classtask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ClassTaskActivity_ViewBinding implements Unbinder {

  private ClassTaskActivity target;

  @UiThread
  public ClassTaskActivity_ViewBinding(ClassTaskActivity target) {
    // When no root is given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassTaskActivity_ViewBinding(ClassTaskActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source,
      R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mClassTaskTabView = Utils.findRequiredViewAsType(source,
      R.id.classTaskTabView, "field 'mClassTaskTabView'", QMUITabSegment.class);
    target.mClassTaskViewPager = Utils.findRequiredViewAsType(source,
      R.id.classTaskViewPager, "field 'mClassTaskViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    ClassTaskActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTopBar = null;
    target.mClassTaskTabView = null;
    target.mClassTaskViewPager = null;
  }
}
