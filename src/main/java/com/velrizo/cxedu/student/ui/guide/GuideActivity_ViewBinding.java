/*
 * Connects GuideActivity to its layout under a root view. It assigns the hint TextView to
 * mDownloadHint and sends clicks on both login buttons to onViewClicked through debouncing
 * listeners. unbind undoes all of this and may be called only once.
 */
package com.velrizo.cxedu.student.ui.guide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View verifyCodeLoginView;
  private View accountLoginView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or has the wrong type, and the quoted
    // text names the field or method in that error.
    target.mDownloadHint = Utils.findRequiredViewAsType(source, R.id.guideDownloadHint, "field 'mDownloadHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verifyCodeLogin, "method 'onViewClicked'");
    verifyCodeLoginView = view;
    // DebouncingOnClickListener ignores a click that arrives right after an earlier one, so a
    // double tap does not start two login screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountLogin, "method 'onViewClicked'");
    accountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // target is cleared first, so a second unbind fails with this exception instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownloadHint = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    verifyCodeLoginView.setOnClickListener(null);
    verifyCodeLoginView = null;
    accountLoginView.setOnClickListener(null);
    accountLoginView = null;
  }
}
