/*
 * Binds the vote screen's views into the activity's fields and routes taps on the floating button
 * to onViewClicked, then undoes both on unbind. The single-argument constructor searches from the
 * window's decor view. Each lookup throws if its view is absent or of the wrong type. unbind may
 * run only once: target is nulled first, so a second call throws.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classvote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ClassVoteActivity_ViewBinding implements Unbinder {
  private ClassVoteActivity target;

  /**
   * Kept so that unbind can detach the click listener from the floating button.
   */
  private View view7f090184;

  @UiThread
  public ClassVoteActivity_ViewBinding(ClassVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassVoteActivity_ViewBinding(final ClassVoteActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mClassVoteTabView = Utils.findRequiredViewAsType(source, R.id.classVoteTabView, "field 'mClassVoteTabView'", QMUITabSegment.class);
    target.mClassVoteViewPager = Utils.findRequiredViewAsType(source, R.id.classVoteViewPager, "field 'mClassVoteViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.classVoteFloatButton, "method 'onViewClicked'");
    view7f090184 = view;
    // The debouncing listener ignores taps that follow too quickly on the one just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassVoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mClassVoteTabView = null;
    target.mClassVoteViewPager = null;

    // Clearing the listener stops the button view from holding the activity through the click
    // callback.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
  }
}
