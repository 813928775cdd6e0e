/*
 * Wires BindSuccessActivity's annotated fields and its click handler to views from its layout, and
 * undoes that wiring in unbind. The one-argument constructor searches the window's decor view.
 * Each lookup throws if the id is missing or the view has the wrong type, so a broken layout fails
 * at bind time.
 */
package com.velrizo.cxedu.student.ui.bindsuccess;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class BindSuccessActivity_ViewBinding implements Unbinder {
  private BindSuccessActivity target;

  private View view7f090200;

  @UiThread
  public BindSuccessActivity_ViewBinding(BindSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSuccessActivity_ViewBinding(BindSuccessActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'mCountDownTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.enterButton, "method 'onViewClicked'");
    view7f090200 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindSuccessActivity target = this.target;
    // A second unbind throws because the first call clears target. The click listener is removed
    // as well, so the button no longer holds a reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCountDownTextView = null;

    view7f090200.setOnClickListener(null);
    view7f090200 = null;
  }
}
