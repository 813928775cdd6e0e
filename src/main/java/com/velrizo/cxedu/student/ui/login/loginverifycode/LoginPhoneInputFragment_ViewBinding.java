/*
 * Binds the phone-input fragment's top bar, phone field and three buttons to its fields. Clicks on
 * the phone field and the delete, next and account-login buttons go to the fragment's
 * onViewClicked. The source passed in must be the fragment's inflated root view, since every id is
 * looked up beneath it. unbind may run only once; it nulls the fragment's fields and detaches the
 * four listeners.
 */
package com.velrizo.cxedu.student.ui.login.loginverifycode;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class LoginPhoneInputFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginPhoneInputFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the fragment's fields
   * have been nulled.
   */
  private View phoneEditTextView;

  private View deleteButtonView;

  private View nextStepButtonView;

  private View loginAccountButtonView;

  @UiThread
  public LoginPhoneInputFragment_ViewBinding(final LoginPhoneInputFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    // The phone field also gets a click listener, because its id is listed in the fragment's
    // @OnClick ids.
    view = Utils.findRequiredView(source, R.id.phoneEditText, "field 'mPhoneEditText' and method 'onViewClicked'");
    target.mPhoneEditText = Utils.castView(view, R.id.phoneEditText, "field 'mPhoneEditText'", EditText.class);
    phoneEditTextView = view;
    // Debouncing drops a click that arrives before its posted reset, so a double tap on next asks
    // the host for a code only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'mDeleteButton' and method 'onViewClicked'");
    target.mDeleteButton = Utils.castView(view, R.id.deleteButton, "field 'mDeleteButton'", QMUIAlphaImageButton.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextStepButton, "field 'mNextStepButton' and method 'onViewClicked'");
    target.mNextStepButton = Utils.castView(view, R.id.nextStepButton, "field 'mNextStepButton'", QMUIAlphaButton.class);
    nextStepButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginAccountButton, "field 'mLoginAccountButton' and method 'onViewClicked'");
    target.mLoginAccountButton = Utils.castView(view, R.id.loginAccountButton, "field 'mLoginAccountButton'", QMUIAlphaButton.class);
    loginAccountButtonView = view;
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
    LoginPhoneInputFragment target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mPhoneEditText = null;
    target.mDeleteButton = null;
    target.mNextStepButton = null;
    target.mLoginAccountButton = null;

    // Detaching each listener releases an anonymous object that holds the fragment reference.
    phoneEditTextView.setOnClickListener(null);
    phoneEditTextView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    nextStepButtonView.setOnClickListener(null);
    nextStepButtonView = null;
    loginAccountButtonView.setOnClickListener(null);
    loginAccountButtonView = null;
  }
}
