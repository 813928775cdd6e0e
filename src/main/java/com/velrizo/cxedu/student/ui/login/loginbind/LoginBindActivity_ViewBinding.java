/*
 * Connects the login-bind screen's layout views to the activity's fields. It sends clicks on the
 * school, class and student rows, the get-code button and the bind button to the activity's single
 * onViewClicked method. The constructor looks up each view by id under a source view, assigns it
 * to the target, and keeps the clickable views in its own fields. unbind may run only once after
 * binding; it nulls the activity's fields and removes the click listeners so the views stop
 * referring back to the activity.
 */
package com.velrizo.cxedu.student.ui.login.loginbind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.velrizo.cxedu.student.widget.verifycode.VerifyCodeInputView;

public class LoginBindActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this back to null, and a null value is how a
   * repeated unbind call is detected.
   */
  private LoginBindActivity target;

  /**
   * The five View fields keep the clickable views so that unbind can still remove their listeners
   * after the activity's own fields have been nulled.
   */
  private View schoolNameLayoutView;

  private View classNameLayoutView;

  private View studentNameLayoutView;

  private View loginBindGetVerifyCodeView;

  private View bindButtonView;

  @UiThread
  public LoginBindActivity_ViewBinding(LoginBindActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindActivity_ViewBinding(final LoginBindActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field if the id is absent or
    // the view has the wrong type, so layout and field types must match.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.schoolNameLayout, "field 'mSchoolNameLayout' and method 'onViewClicked'");
    target.mSchoolNameLayout = Utils.castView(view, R.id.schoolNameLayout, "field 'mSchoolNameLayout'", CommonGroupItemLayout.class);
    schoolNameLayoutView = view;
    // The debouncing listener ignores another click that arrives before its posted reset runs, so
    // a quick double tap calls onViewClicked once. All five listeners share that one handler,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classNameLayout, "field 'mClassNameLayout' and method 'onViewClicked'");
    target.mClassNameLayout = Utils.castView(view, R.id.classNameLayout, "field 'mClassNameLayout'", CommonGroupItemLayout.class);
    classNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.studentNameLayout, "field 'mStudentNameLayout' and method 'onViewClicked'");
    target.mStudentNameLayout = Utils.castView(view, R.id.studentNameLayout, "field 'mStudentNameLayout'", CommonGroupItemLayout.class);
    studentNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are only assigned here; the activity reads or drives them itself.
    target.mVerifyCodeInputView = Utils.findRequiredViewAsType(source, R.id.loginBindCodeInputView, "field 'mVerifyCodeInputView'", VerifyCodeInputView.class);
    view = Utils.findRequiredView(source, R.id.loginBindGetVerifyCode, "field 'mLoginBindGetVerifyCode' and method 'onViewClicked'");
    target.mLoginBindGetVerifyCode = Utils.castView(view, R.id.loginBindGetVerifyCode, "field 'mLoginBindGetVerifyCode'", QMUIAlphaButton.class);
    loginBindGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoginBindVerifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.loginBindVerifyCodeLayout, "field 'mLoginBindVerifyCodeLayout'", LinearLayout.class);
    target.mLoginBindHint = Utils.findRequiredViewAsType(source, R.id.loginBindHint, "field 'mLoginBindHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bindButton, "field 'mLoginBindButton' and method 'onViewClicked'");
    target.mLoginBindButton = Utils.castView(view, R.id.bindButton, "field 'mLoginBindButton'", QMUIAlphaButton.class);
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContactOnlineService = Utils.findRequiredViewAsType(source, R.id.loginBindContactOnlineService, "field 'mContactOnlineService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    target.mTopBar = null;
    target.mSchoolNameLayout = null;
    target.mClassNameLayout = null;
    target.mStudentNameLayout = null;
    target.mVerifyCodeInputView = null;
    target.mLoginBindGetVerifyCode = null;
    target.mLoginBindVerifyCodeLayout = null;
    target.mLoginBindHint = null;
    target.mLoginBindButton = null;
    target.mContactOnlineService = null;

    // Removing each listener drops an anonymous object that holds the final target reference
    // captured in the constructor.
    schoolNameLayoutView.setOnClickListener(null);
    schoolNameLayoutView = null;
    classNameLayoutView.setOnClickListener(null);
    classNameLayoutView = null;
    studentNameLayoutView.setOnClickListener(null);
    studentNameLayoutView = null;
    loginBindGetVerifyCodeView.setOnClickListener(null);
    loginBindGetVerifyCodeView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
  }
}
