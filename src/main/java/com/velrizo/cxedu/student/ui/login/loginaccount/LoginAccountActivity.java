/*
 * Phone and password login screen. initView wires the input watcher and refills remembered
 * credentials. The login button checks both fields and passes them to LoginAccountPresenter, which
 * calls back loginSuccess or needBindStudent. A remember-password flag kept in preferences decides
 * whether the typed credentials are saved or the stored login file is deleted when a login
 * succeeds. Other buttons switch to code login, password change, password visibility and clearing
 * the phone field, all through one click method.
 */
package com.velrizo.cxedu.student.ui.login.loginaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.LoginAccount;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.changepassword.ChangePasswordActivity;
import com.velrizo.cxedu.student.ui.login.loginbind.LoginBindActivity;
import com.velrizo.cxedu.student.ui.login.loginverifycode.LoginVerifyCodeActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.util.PreferencesHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class LoginAccountActivity extends BaseLoadingActivity<ILoginAccountView, LoginAccountPresenter> implements ILoginAccountView{

    @BindView(R.id.phoneInputEdit)
    EditText mEditPhoneInput;
    @BindView(R.id.phoneDeleteButton)
    QMUIAlphaImageButton mBtnPhoneDelete;
    @BindView(R.id.loginPwdEdit)
    EditText mEditPwdInput;
    @BindView(R.id.loginPwdStatus)
    QMUIAlphaImageButton mBtnPwdStatus;
    @BindView(R.id.loginButton)
    QMUIAlphaButton mBtnLogin;
    @BindView(R.id.loginVerifyCodeButton)
    QMUIAlphaButton mBtnVerifyCode;
    @BindView(R.id.forgetPassword)
    QMUIAlphaButton mBtnForgetPwd;
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.loginRememberImageView)
    ImageView mRememberImageView;

    /**
     * Tracks which transformation the password field has. It starts false to match the masked
     * field.
     */
    private boolean mPasswordIsVisible = false;
    /**
     * Mirrors the preference "sp_remember_password". It is loaded in initView and flipped by
     * refreshRememberPasswordStatus.
     */
    private boolean isRememberPassword;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, LoginAccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches this view before anything can trigger login, since the presenter calls getView
        // and isAttached on it.
        mPresenter.onAttach(this);

        initView();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_login_account;
    }

    @Override
    public boolean isNeedIMLogin() {
        return false;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public void initView() {
        initTopBar();

        mEditPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete button shows, and login is enabled, only while the phone field is not
                // empty. Clearing it to "" hides the one and disables the other.
                mBtnPhoneDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mBtnLogin.setEnabled(s.length() > 0);
            }
        });

        // Reads the saved flag first, because both the refill and the checkbox image depend on it.
        isRememberPassword = PreferencesHelper.getBoolean("sp_remember_password");
        LoginAccount loginAccount = CatchManager.getUserLoginInfo(this);
        // Refills only when remembering is on and saved info exists, so a null LoginAccount leaves
        // both fields empty. Setting the phone text also fires the watcher above, which enables
        // login when the saved name is not empty.
        if (isRememberPassword && loginAccount != null) {
            mEditPhoneInput.setText(loginAccount.getUserName());
            mEditPwdInput.setText(loginAccount.getPassword());
        }

        ViewHelper.safeSetImageViewSelected(mRememberImageView, isRememberPassword);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(view -> finish());
        mTopBar.setBackgroundDividerEnabled(false);
    }

    @Override
    public LoginAccountPresenter createPresenter() {
        // Passes the application context to the repository factory and hands mLt to the presenter
        // for its request.
        return new LoginAccountPresenter(this, mLt, Injection.provideUserRepository(getApplicationContext()));
    }

    @Override
    public void loginSuccess(User user) {
        // Saves the phone and password as they currently read in the fields when remembering is
        // on. Otherwise it deletes the "user.login.info" file.
        if (isRememberPassword) {
            CatchManager.saveUserLoginInfo(this, new LoginAccount(mEditPhoneInput.getText().toString(), mEditPwdInput.getText().toString()));
        } else {
            CatchManager.cleanFile(this, "user.login.info");
        }
        App.refreshUser(user);
        // Resets the current student to null together with the new user, before the main screen
        // starts.
        App.refreshCurrentStudent(null);

        MainActivity.startAction(this);
        finish();
    }

    @Override
    public void needBindStudent() {
        // Opens the bind screen with the typed phone and true, and this screen stays open beneath
        // it.
        LoginBindActivity.startAction(this, mEditPhoneInput.getText().toString(), true);
    }

    @OnClick({R.id.phoneDeleteButton, R.id.loginPwdStatus, R.id.loginButton, R.id.loginVerifyCodeButton, R.id.forgetPassword, R.id.loginRememberPasswordLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phoneDeleteButton:
                mEditPhoneInput.setText("");
                break;
            case R.id.loginPwdStatus:
                changePasswordStatus(!mPasswordIsVisible);
                break;
            case R.id.loginButton:
                login();
                break;
            case R.id.loginVerifyCodeButton:
                // Code login replaces this screen, while the password change screen is stacked on
                // top of it.
                LoginVerifyCodeActivity.startAction(this);
                finish();
                break;
            case R.id.forgetPassword:
                ChangePasswordActivity.startAction(this);
                break;
            case R.id.loginRememberPasswordLayout:
                refreshRememberPasswordStatus();
                break;

            default:
        }
    }

    /**
     * 改变是否记住密码状态
     */
    public void refreshRememberPasswordStatus() {
        // Flips the flag and saves it at once, so the choice persists even if the login later
        // fails.
        isRememberPassword = !isRememberPassword;
        PreferencesHelper.putBoolean("sp_remember_password", isRememberPassword);
        ViewHelper.safeSetImageViewSelected(mRememberImageView, isRememberPassword);
    }

    /**
     * 修改密码显示隐藏状态
     * @param isVisible true显示，false隐藏
     */
    private void changePasswordStatus(boolean isVisible) {
        // HideReturnsTransformationMethod shows the password as plain text and
        // PasswordTransformationMethod masks it. The button image swaps with each state.
        if (isVisible) {
            mPasswordIsVisible = true;
            mEditPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mBtnPwdStatus.setImageResource(R.drawable.icon_hide_password);
        } else {
            mEditPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordIsVisible = false;
            mBtnPwdStatus.setImageResource(R.drawable.icon_show_password);
        }
    }

    /**
     * Checks the phone first and then the password, shows a toast for the first empty one and
     * stops. For example, a filled phone with an empty password shows only the password notice. No
     * format is checked.
     */
    private void login() {
        String phone = mEditPhoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.notice_please_input_phone);
            return;
        }
        String password = mEditPwdInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.notice_please_input_password);
            return;
        }
        mPresenter.login(phone, password);
    }
}
