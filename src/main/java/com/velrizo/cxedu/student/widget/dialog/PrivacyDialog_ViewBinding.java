/*
 * Binds PrivacyDialog's main text view and attaches debouncing click listeners to its agree and
 * disagree views, both routed to onViewClicked. unbind clears the field, detaches both listeners
 * and may run only once.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  private View view7f0904cf;

  private View view7f0904cd;

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or is not a TextView.
    target.mPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.privacyGuidePrimaryTextView, "field 'mPrimaryTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacyGuideDisagreeTextView, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    view7f0904cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyGuideAgreeTextView, "method 'onViewClicked'");
    view7f0904cd = view;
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
    PrivacyDialog target = this.target;
    // Clearing target marks the binding as used, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrimaryTextView = null;

    view7f0904cf.setOnClickListener(null);
    view7f0904cf = null;
    view7f0904cd.setOnClickListener(null);
    view7f0904cd = null;
  }
}
