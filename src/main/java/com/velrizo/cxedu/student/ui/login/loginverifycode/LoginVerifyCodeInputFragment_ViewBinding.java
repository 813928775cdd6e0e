/*
 * Finds six views by id in source, casts each one and assigns it to the fragment's field. The
 * resend, login and account-login views also get a DebouncingOnClickListener that calls
 * onViewClicked. Every lookup is the required kind, so a layout missing any of these ids makes
 * binding fail. unbind nulls the fields, detaches the three click listeners and may run only once.
 */
package com.velrizo.cxedu.student.ui.login.loginverifycode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.velrizo.cxedu.student.widget.verifycode.VerifyCodeInputView;

public class LoginVerifyCodeInputFragment_ViewBinding implements Unbinder {
  private LoginVerifyCodeInputFragment target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View resendClickView;
  private View loginClickView;
  private View accountLoginClickView;

  @UiThread
  public LoginVerifyCodeInputFragment_ViewBinding(final LoginVerifyCodeInputFragment target,
      View source) {
    this.target = target;

    View view;
    target.mAlreadySendTextView = Utils.findRequiredViewAsType(source, R.id.alreadySendTextView, "field 'mAlreadySendTextView'", TextView.class);
    target.mVerifyCodeInputView = Utils.findRequiredViewAsType(source, R.id.verifyCodeInputView, "field 'mVerifyCodeInputView'", VerifyCodeInputView.class);
    // A single lookup serves both the field cast and the click listener for this id.
    view = Utils.findRequiredView(source, R.id.resendTextView, "field 'mResendTextView' and method 'onViewClicked'");
    target.mResendTextView = Utils.castView(view, R.id.resendTextView, "field 'mResendTextView'", TextView.class);
    resendClickView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the next
    // frame, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'mLoginButton' and method 'onViewClicked'");
    target.mLoginButton = Utils.castView(view, R.id.loginButton, "field 'mLoginButton'", QMUIAlphaButton.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountLoginButton, "field 'mAccountLoginButton' and method 'onViewClicked'");
    target.mAccountLoginButton = Utils.castView(view, R.id.accountLoginButton, "field 'mAccountLoginButton'", QMUIAlphaButton.class);
    accountLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top bar gets no click binding here; initView wires its back button.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerifyCodeInputFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlreadySendTextView = null;
    target.mVerifyCodeInputView = null;
    target.mResendTextView = null;
    target.mLoginButton = null;
    target.mAccountLoginButton = null;
    target.mTopBar = null;

    // The listeners are removed after the fields are nulled, using the views this object kept for
    // that purpose.
    resendClickView.setOnClickListener(null);
    resendClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    accountLoginClickView.setOnClickListener(null);
    accountLoginClickView = null;
  }
}
