/*
 * Screen that resets a password from a phone number, a verification code and a new password typed
 * twice. Codes come from the app's server when VerifyCodeRepository.isNeedServerSendVerify() is
 * true, and from SMSSDK otherwise, with SMSSDK events reaching handlerMessage through mHandler. In
 * the server path getVerifyCodeSuccess stores a CaptchaKey that checkAndSubmit later hands to the
 * presenter. In the SMSSDK path, message 100 makes the presenter fetch a key from the server and
 * then change the password. Success clears the cache and sends the user to account login.
 */
package com.velrizo.cxedu.student.ui.changepassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.SMSSDK;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.CaptchaKey;
import com.velrizo.cxedu.student.http.repository.VerifyCodeRepository;
import com.velrizo.cxedu.student.manager.AppManager;
import com.velrizo.cxedu.student.manager.CacheManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.login.loginaccount.LoginAccountActivity;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.MobEventHandler;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.WeakHandler;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 接收传递过来的phone或者未知
 * 目标，输完验证码，根据服务器生成的key和前面输入的的telephone，修改密码
 */
public class ChangePasswordActivity extends BaseLoadingActivity<IChangePasswordView, ChangePasswordPresenter>
        implements IChangePasswordView, WeakHandler.WeakHandlerCallBack {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.changePasswordNewEdit)
    CommonTitleEditView mNewEdit;
    @BindView(R.id.changePasswordNewRepeatEdit)
    CommonTitleEditView mNewRepeatEdit;
    @BindView(R.id.changePasswordVerifyEdit)
    EditText mVerifyEdit;
    @BindView(R.id.changePasswordPhoneEdit)
    CommonTitleEditView mChangePasswordPhoneEdit;
    @BindView(R.id.changePasswordGetVerifyCode)
    QMUIAlphaButton mGetVerifyCodeButton;

    /**
     * Created lazily on the first SMSSDK code request, and unregistered in onDestroy only if it
     * was created.
     */
    private MobEventHandler mMobEventHandler = null;
    private WeakHandler mHandler = new WeakHandler(this);

    /**
     * Countdown subscription for the resend button; disposed before a new countdown starts and
     * again in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Set only by getVerifyCodeSuccess in the server path and null until then; checkAndSubmit
     * sends its stored telephone, not the current phone field.
     */
    private CaptchaKey mCaptchaKey;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    /**
     * A non-empty phone is prefilled into the phone field by initView.
     */
    public static void startAction(Activity activity, String phone) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        intent.putExtra(IntentParamKey.RESET_PASSWORD_PHONE, phone);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);
        initView();
    }

    @Override
    public void initView() {
        initTopBar();

        // The one-argument startAction sets no extra here, so the phone field then stays empty.
        String phone = getIntent().getStringExtra(IntentParamKey.RESET_PASSWORD_PHONE);
        if (!TextUtils.isEmpty(phone)) {
            mChangePasswordPhoneEdit.setContent(phone);
        }

        mNewEdit.setInputType(0x81);
        mNewRepeatEdit.setInputType(0x81);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.change_password_title);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this, mLt,
                Injection.provideUserRepository(getApplicationContext()),
                Injection.provideVerifyCodeRepository(getApplicationContext()));
    }

    @OnClick({R.id.changePasswordSubmitButton, R.id.changePasswordGetVerifyCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changePasswordSubmitButton:
                checkAndSubmit();
                break;
            case R.id.changePasswordGetVerifyCode:
                getVerifyCode();
                break;
            default:
                break;
        }
    }

    /**
     * Checks phone, code, new password, repeat, match and key in that order, showing one toast and
     * stopping at the first failure; a value of only spaces passes the empty checks.
     */
    public void checkAndSubmit() {
        String phone = mChangePasswordPhoneEdit.getContent();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.change_password_phone_hint);
            return;
        }

        String verifyCode = mVerifyEdit.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showToast(R.string.notice_please_input_verifyCode);
            return;
        }

        String newString = mNewEdit.getContent();
        if (newString.isEmpty()) {
            showToast(R.string.change_password_new_hint);
            return;
        }

        String newRepeatString = mNewRepeatEdit.getContent();
        if (newRepeatString.isEmpty()) {
            showToast(R.string.change_password_new_repeat_hint);
            return;
        }

        // The comparison ignores leading and trailing spaces, so "abc " matches "abc", but the
        // untrimmed first entry is what gets sent.
        if (!(newString.trim().equals(newRepeatString.trim()))) {
            showToast(R.string.notice_change_password_new_different_repeat);
            return;
        }

        // In server mode, typing a code without first requesting one leaves mCaptchaKey null, so
        // submission is refused with the same toast as an empty code.
        if (mCaptchaKey == null && VerifyCodeRepository.isNeedServerSendVerify()) {
            showToast(R.string.notice_please_input_verifyCode);
            return;
        }

        if (mCaptchaKey != null && VerifyCodeRepository.isNeedServerSendVerify()) {
            mPresenter.changePassword(verifyCode,
                    mCaptchaKey.getCaptchaKey(),
                    mCaptchaKey.getTelephone(),
                    newString);
        } else {
            // In SMSSDK mode the outcome arrives later as a message to handlerMessage, not as a
            // return value.
            SMSSDK.submitVerificationCode(DeviceUtil.getCountryCode(this), phone, verifyCode);
        }
    }

    /**
     * The countdown starts right after the request is made, whether or not it later succeeds, so
     * the button stays disabled for 60 seconds even on failure.
     */
    public void getVerifyCode() {

        String phone = mChangePasswordPhoneEdit.getContent();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.change_password_phone_hint);
            return;
        }

        if (VerifyCodeRepository.isNeedServerSendVerify()) {
            mPresenter.getVerifyCode(phone);
        } else {
            if (mMobEventHandler == null) {
                mMobEventHandler = MobEventHandler.getMobHandler(mHandler);
            }

            // This dialog is closed by message 101 or 103 in handlerMessage.
            startDialogLoading();
            SMSSDK.getVerificationCode(DeviceUtil.getCountryCode(this), phone);
        }

        startCountDown();
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Fetches a server key for the current phone and code and passes the repeat field as
            // the new password, which checkAndSubmit has matched to the first field after
            // trimming; the presenter then calls changePassword.
            case 100:
                //在更改密码的时候，让服务器再次验证一次验证码和电话号码是否正确
                mPresenter.getCaptchaKey(mChangePasswordPhoneEdit.getContent(),
                        mVerifyEdit.getText().toString(),
                        mNewRepeatEdit.getContent());
                break;
            case 101:
                stopDialogLoading();
                showToast(getString(R.string.get_verifycode_success_phone_of_already_send, mChangePasswordPhoneEdit.getContent()));
                break;
            case 103:
                // msg.obj is cast to String for the toast.
                showToast((String) msg.obj);
                stopDialogLoading();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending messages keeps handlerMessage from running against a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (mMobEventHandler != null) {
            SMSSDK.unregisterEventHandler(mMobEventHandler);
        }
    }

    @Override
    public void changePasswordSuccess() {
        // The cache is cleared first; then AppManager is asked to finish the other activities
        // given this class, account login is started, and this screen finishes last.
        CacheManager.clearWithLoginOut(this);

        AppManager.getInstance().finishOtherActivity(this.getClass());
        LoginAccountActivity.startAction(this);

        finish();
    }

    @Override
    public void getVerifyCodeSuccess(CaptchaKey captchaKeyModel) {
        showToast(getString(R.string.get_verifycode_success_phone_of_already_send, captchaKeyModel.getTelephone()));

        // Replaces any earlier key, so after a second request submission uses the newest key and
        // telephone.
        mCaptchaKey = captchaKeyModel;
    }

    /**
     * 开始60s倒计时
     */
    private void startCountDown() {
        mGetVerifyCodeButton.setTextColor(ResourceHelper.getColor(this, R.color.colorBlack));
        mGetVerifyCodeButton.setBackgroundResource(R.color.colorWhite);
        mGetVerifyCodeButton.setEnabled(false);
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }

        // Emits 0 to 59, one per second starting at once, so the label counts down from 60 to 1;
        // after the 60th tick, completion re-enables the button with its normal look. Results are
        // observed on the main thread because they change views.
        mDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    mGetVerifyCodeButton.setText(getResources().getString(R.string.resend_with_time, (60 - aLong.intValue())));
                })
                .doOnComplete(() -> {
                    mGetVerifyCodeButton.setEnabled(true);
                    mGetVerifyCodeButton.setText(R.string.resend);
                    mGetVerifyCodeButton.setTextColor(ResourceHelper.getColor(this, R.color.color_get_verfycode));
                    mGetVerifyCodeButton.setBackgroundResource(R.drawable.bg_get_verifycode);
                })
                .subscribe();
    }
}
