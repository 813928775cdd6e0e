/*
 * Wires both permission-guide text views to onViewClicked and keeps the views so unbind can detach
 * their listeners again. Each click goes through ButterKnife's DebouncingOnClickListener, which
 * suppresses rapid repeat clicks, so a double tap on agree does not start two permission requests.
 * The one-argument constructor searches the window's decor view. unbind may run only once.
 */
package com.velrizo.cxedu.student.ui.splash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class PermissionGuideActivity_ViewBinding implements Unbinder {
  private PermissionGuideActivity target;

  /**
   * Disagree view, kept only so unbind can remove its click listener.
   */
  private View view7f0904b5;

  /**
   * Agree view, kept only so unbind can remove its click listener.
   */
  private View view7f0904b4;

  @UiThread
  public PermissionGuideActivity_ViewBinding(PermissionGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionGuideActivity_ViewBinding(final PermissionGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.permissionGuideDisagreeTextView, "method 'onViewClicked'");
    view7f0904b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permissionGuideAgreeTextView, "method 'onViewClicked'");
    view7f0904b4 = view;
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
    PermissionGuideActivity target = this.target;
    // A second unbind throws because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // activity.
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
  }
}
