/*
 * Connects ChangePasswordActivity's view fields to the views in a layout and routes taps on the
 * get-code and submit buttons to onViewClicked through DebouncingOnClickListener. The constructor
 * needs the layout to be set already; unbind then clears the fields and listeners, and it can do
 * this once.
 */
package com.velrizo.cxedu.student.ui.changepassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ChangePasswordActivity_ViewBinding implements Unbinder {

    private ChangePasswordActivity target;

    private View getVerifyCodeView;
    private View submitButtonView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Without an explicit source, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has the wrong type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mNewEdit = Utils.findRequiredViewAsType(source, R.id.changePasswordNewEdit, "field 'mNewEdit'", CommonTitleEditView.class);
        target.mNewRepeatEdit = Utils.findRequiredViewAsType(source, R.id.changePasswordNewRepeatEdit, "field 'mNewRepeatEdit'", CommonTitleEditView.class);
        target.mVerifyEdit = Utils.findRequiredViewAsType(source, R.id.changePasswordVerifyEdit, "field 'mVerifyEdit'", EditText.class);
        target.mChangePasswordPhoneEdit = Utils.findRequiredViewAsType(source, R.id.changePasswordPhoneEdit, "field 'mChangePasswordPhoneEdit'", CommonTitleEditView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.changePasswordGetVerifyCode, "field 'mGetVerifyCodeButton' and method 'onViewClicked'");
        target.mGetVerifyCodeButton = Utils.castView(view, R.id.changePasswordGetVerifyCode, "field 'mGetVerifyCodeButton'", QMUIAlphaButton.class);
        // The view is kept so that unbind can remove its listener.
        getVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.changePasswordSubmitButton, "method 'onViewClicked'");
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mNewEdit = null;
        target.mNewRepeatEdit = null;
        target.mVerifyEdit = null;
        target.mChangePasswordPhoneEdit = null;
        target.mGetVerifyCodeButton = null;

        getVerifyCodeView.setOnClickListener(null);
        getVerifyCodeView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
