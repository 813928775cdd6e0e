/*
 * Copies LoginAccountActivity's nine view fields from its layout, and attaches click listeners to
 * six views that all call onViewClicked with the clicked view. The activity's switch on view id
 * then picks the action. Each clickable view is also kept here so unbind can detach its listener.
 * unbind clears fields and listeners and may be called only once.
 */
package com.velrizo.cxedu.student.ui.login.loginaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class LoginAccountActivity_ViewBinding implements Unbinder {
    private LoginAccountActivity target;

    /**
     * Each of these six holds a clickable view only for unbind. The remember-password layout has
     * no activity field, so this is its only reference.
     */
    private View phoneDeleteButtonView;
    private View loginPwdStatusView;
    private View loginButtonView;
    private View loginVerifyCodeButtonView;
    private View forgetPasswordView;
    private View loginRememberPasswordLayoutView;

    @UiThread
    public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mEditPhoneInput = Utils.findRequiredViewAsType(source, R.id.phoneInputEdit, "field 'mEditPhoneInput'", EditText.class);
        // One lookup serves both the field and the click. castView then checks the type, and the
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.phoneDeleteButton, "field 'mBtnPhoneDelete' and method 'onViewClicked'");
        target.mBtnPhoneDelete = Utils.castView(view, R.id.phoneDeleteButton, "field 'mBtnPhoneDelete'", QMUIAlphaImageButton.class);
        phoneDeleteButtonView = view;
        // Passes p0, the clicked view, because the activity decides by its id which action to run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These are plain field lookups with no click handling.
        target.mEditPwdInput = Utils.findRequiredViewAsType(source, R.id.loginPwdEdit, "field 'mEditPwdInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.loginPwdStatus, "field 'mBtnPwdStatus' and method 'onViewClicked'");
        target.mBtnPwdStatus = Utils.castView(view, R.id.loginPwdStatus, "field 'mBtnPwdStatus'", QMUIAlphaImageButton.class);
        loginPwdStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The login button gets both a field, used by the phone watcher to enable it, and a click
        // listener.
        view = Utils.findRequiredView(source, R.id.loginButton, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.loginButton, "field 'mBtnLogin'", QMUIAlphaButton.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginVerifyCodeButton, "field 'mBtnVerifyCode' and method 'onViewClicked'");
        target.mBtnVerifyCode = Utils.castView(view, R.id.loginVerifyCodeButton, "field 'mBtnVerifyCode'", QMUIAlphaButton.class);
        loginVerifyCodeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetPassword, "field 'mBtnForgetPwd' and method 'onViewClicked'");
        target.mBtnForgetPwd = Utils.castView(view, R.id.forgetPassword, "field 'mBtnForgetPwd'", QMUIAlphaButton.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The top bar and remember image are fields only and get no listener.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mRememberImageView = Utils.findRequiredViewAsType(source, R.id.loginRememberImageView, "field 'mRememberImageView'", ImageView.class);
        // Looked up only for its click, so the description names only the method.
        view = Utils.findRequiredView(source, R.id.loginRememberPasswordLayout, "method 'onViewClicked'");
        loginRememberPasswordLayoutView = view;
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
        LoginAccountActivity target = this.target;
        // A second unbind fails here, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every view field, so the activity does not keep the views after unbinding.
        target.mEditPhoneInput = null;
        target.mBtnPhoneDelete = null;
        target.mEditPwdInput = null;
        target.mBtnPwdStatus = null;
        target.mBtnLogin = null;
        target.mBtnVerifyCode = null;
        target.mBtnForgetPwd = null;
        target.mTopBar = null;
        target.mRememberImageView = null;

        // Clearing each listener drops the anonymous class's captured reference to the activity
        // before the stored view is released.
        phoneDeleteButtonView.setOnClickListener(null);
        phoneDeleteButtonView = null;
        loginPwdStatusView.setOnClickListener(null);
        loginPwdStatusView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        loginVerifyCodeButtonView.setOnClickListener(null);
        loginVerifyCodeButtonView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        loginRememberPasswordLayoutView.setOnClickListener(null);
        loginRememberPasswordLayoutView = null;
    }
}
