/*
 * Runs a two-step SMS login in which a phone-entry fragment is added first and is later replaced
 * by a code-entry fragment, both calling back here through IFragmentOperationListener. Each
 * request takes one of two paths, chosen by VerifyCodeRepository.isNeedServerSendVerify(). On the
 * server path the presenter sends the code and returns a CaptchaKey, which loginWithKey then uses.
 * On the SMS SDK path SMSSDK sends and checks the code, and its events come back as Messages to
 * handlerMessage through the WeakHandler. An accepted code there is passed to the presenter's
 * loginCheck, using the phone and code held in mCurrentPhone and mCurrentVerifyCode.
 */
package com.velrizo.cxedu.student.ui.login.loginverifycode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.smssdk.SMSSDK;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.CaptchaKey;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.http.repository.VerifyCodeRepository;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.login.loginaccount.LoginAccountActivity;
import com.velrizo.cxedu.student.ui.login.loginbind.LoginBindActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.util.ActivityUtil;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.MobEventHandler;
import com.velrizo.cxedu.student.util.WeakHandler;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class LoginVerifyCodeActivity extends BaseLoadingActivity<ILoginVerifyCodeView, LoginVerifyCodePresenter>
        implements IFragmentOperationListener, ILoginVerifyCodeView, WeakHandler.WeakHandlerCallBack {
    @BindView(R.id.login_container)
    FrameLayout mLoginContainer;

    private MobEventHandler mMobEventHandler = null;
    /**
     * Takes this activity as its callback, so Messages posted to it arrive in handlerMessage;
     * onPause drops any that are still pending.
     */
    private WeakHandler mHandler = new WeakHandler(this);
    private LoginPhoneInputFragment mPhoneInputFragment;
    private LoginVerifyCodeInputFragment mVerifyCodeInputFragment;

    private String mCurrentPhone;
    private String mCurrentVerifyCode;

    /**
     * Set only by getVerifyCodeSuccess on the server path; while it is null, loginWithVerifyCode
     * submits the code through SMSSDK instead.
     */
    private CaptchaKey mCaptchaKey;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, LoginVerifyCodeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching the view makes the presenter's isAttached checks pass and gives getView this
        // activity before any fragment can trigger a request.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        initTopBar();

        // Built now but shown only later by showVerifyCodeInputManger, which reuses this same
        // instance each time.
        mVerifyCodeInputFragment = new LoginVerifyCodeInputFragment();
        mVerifyCodeInputFragment.setFragmentTranslationListener(this);

        mPhoneInputFragment = new LoginPhoneInputFragment();
        mPhoneInputFragment.setFragmentOperationListener(this);
        // Only the phone fragment goes into the container at start.
        ActivityUtil.addFragmentToFragmentOrActivity(getSupportFragmentManager(), mPhoneInputFragment,
                R.id.login_container);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public LoginVerifyCodePresenter createPresenter() {
        return new LoginVerifyCodePresenter(this, mLt, Injection.provideUserRepository(getApplicationContext()),
                Injection.provideVerifyCodeRepository(getApplicationContext()));
    }

    @Override
    public void showVerifyCodeInputManger() {
        // The phone is read from the phone fragment at the moment of switching and stored under
        // "phone", the key that LoginVerifyCodeInputFragment.initView reads.
        Bundle bundle = new Bundle();
        bundle.putString("phone", mPhoneInputFragment.getPhone());
        mVerifyCodeInputFragment.setArguments(bundle);

        ActivityUtil.replaceFragmentAnimToActivity(getSupportFragmentManager(), mVerifyCodeInputFragment,
                R.id.login_container);
    }

    @Override
    public void popBack() {
        // The code fragment's back button calls this to leave the code screen.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void loginWithAccount() {
        LoginAccountActivity.startAction(this);
        // Finished so that going back from the account login screen does not return here.
        finish();
    }

    @Override
    public void getVerifyCode(String phone) {
        // Kept for the toast in handlerMessage case 101, which on the SDK path has no other source
        // for the phone.
        this.mCurrentPhone = phone;
        if (VerifyCodeRepository.isNeedServerSendVerify()) {
            mPresenter.getVerifyCode(phone);
        } else {
            // This loading dialog is stopped only by handlerMessage case 101 or 103;
            // initMobEventHandler runs before the request, and onPause unregisters what it
            // returns.
            startDialogLoading();
            initMobEventHandler();
            SMSSDK.getVerificationCode(DeviceUtil.getCountryCode(this), phone);
        }
    }

    @Override
    public void loginWithVerifyCode(String phone, String verifyCode) {
        // The server path also needs a key from an earlier getVerifyCodeSuccess; without one, even
        // server mode falls through to SDK submission.
        if (mCaptchaKey != null && VerifyCodeRepository.isNeedServerSendVerify()) {
            mPresenter.loginWithKey(phone, mCaptchaKey.getCaptchaKey(), verifyCode);
        } else {
            // Stored because the SDK answers later, in handlerMessage case 100, which hands these
            // two values to loginCheck.
            this.mCurrentPhone = phone;
            this.mCurrentVerifyCode = verifyCode;
            initMobEventHandler();
            SMSSDK.submitVerificationCode(DeviceUtil.getCountryCode(this), phone, verifyCode);
        }
    }

    @Override
    public void loginSuccess(User user) {
        App.refreshUser(user);
        // The current student is set to null after the user is refreshed, so no student stays
        // selected from a previous session.
        App.refreshCurrentStudent(null);

        MainActivity.startAction(this);
        finish();
    }

    @Override
    public void needBindStudent(String phone) {
        // This activity is not finished here, unlike on success.
        LoginBindActivity.startAction(this, phone, true);
    }

    @Override
    public void getVerifyCodeSuccess(CaptchaKey CaptchaKey) {
        // The toast shows the telephone returned in the key, not the text typed into the phone
        // fragment.
        showToast(getString(R.string.get_verifycode_success_phone_of_already_send, CaptchaKey.getTelephone()));
        this.mCaptchaKey = CaptchaKey;
        // Switches screens only when isHidden reports the phone fragment as not hidden.
        if (!mPhoneInputFragment.isHidden()) {
            showVerifyCodeInputManger();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause: the SDK handler is unregistered, pending Messages are dropped and
        // the field is nulled, so an SDK reply arriving while paused never reaches handlerMessage.
        if (mMobEventHandler != null) {
            SMSSDK.unregisterEventHandler(mMobEventHandler);
        }
        mHandler.removeCallbacksAndMessages(null);
        mMobEventHandler = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // verification code accepted by the SMS SDK
            case 100:
                mPresenter.loginCheck(mCurrentPhone, mCurrentVerifyCode);
                break;
            // verification code sent
            case 101:
                stopDialogLoading();
                if (!mPhoneInputFragment.isHidden()) {
                    showVerifyCodeInputManger();
                }
                showToast(getString(R.string.get_verifycode_success_phone_of_already_send, mCurrentPhone));
                break;
            // SMS SDK error, message text in obj
            case 103:
                stopDialogLoading();
                showToast((String) msg.obj);
                break;
            default:
                break;
        }
    }

    /**
     * Created lazily and reused for each SDK call until onPause clears it; the next request then
     * builds a new one.
     */
    public MobEventHandler initMobEventHandler() {
        if (mMobEventHandler == null) {
            mMobEventHandler = MobEventHandler.getMobHandler(mHandler);
        }
        return mMobEventHandler;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        // No page load view is used on this screen.
        return null;
    }

    @Override
    public boolean isNeedIMLogin() {
        return false;
    }
}
