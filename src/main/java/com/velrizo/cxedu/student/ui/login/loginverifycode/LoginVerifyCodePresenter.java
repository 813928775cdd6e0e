/*
 * Runs the three server calls for this screen and reports each result to the view. getVerifyCode
 * sends a DES-encrypted "phone|seconds" string and returns a CaptchaKey. loginCheck, used after
 * SMS SDK verification, encrypts "phone|code", gets a key string and chains into loginWithKey.
 * loginWithKey logs in with the code, the key, the phone, a fixed client string and the stored
 * device token. Callbacks return early when the view has detached; the onFailed of loginCheck is
 * the one that has no such check.
 */
package com.velrizo.cxedu.student.ui.login.loginverifycode;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.CaptchaKey;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.UserRepository;
import com.velrizo.cxedu.student.http.repository.VerifyCodeRepository;
import com.velrizo.cxedu.student.util.AppConstant;
import com.velrizo.cxedu.student.util.DesUtil;
import com.velrizo.cxedu.student.util.PreferencesHelper;

public class LoginVerifyCodePresenter extends BasePresenter<ILoginVerifyCodeView> {
    private Context mContext;
    /**
     * Passed unchanged as the first argument of every repository call.
     */
    private LifecycleTransformer mLt;
    private UserRepository mLoginRepository;
    private VerifyCodeRepository mVerifyCodeRepository;

    public LoginVerifyCodePresenter(Context context, LifecycleTransformer lt, UserRepository loginRepository,
                                    VerifyCodeRepository verifyCodeRepository) {
        mLoginRepository = loginRepository;
        mVerifyCodeRepository = verifyCodeRepository;
        mContext = context;
        mLt = lt;
    }

    public void loginWithKey(String phone, String captchaKey, String verifyCode) {
        // The device token is read from preferences when each request is made, not when the
        // presenter is built.
        mLoginRepository.loginVerifyCode(mLt,
                "app.std.android",
                verifyCode,
                captchaKey,
                phone,
                PreferencesHelper.getString("sp_devicetoken"),
                new RetrofitCallback<User>() {
                    @Override
                    public void onSuccess(ResultModel<User> resultModel) {
                        // The view may detach while the request is pending, so the callback
                        // returns without touching it.
                        if (!isAttached()) {
                            return;
                        }
                        // loginSuccess starts the main screen and finishes the activity before the
                        // toast and stopDialogLoading run on it.
                        getView().loginSuccess(resultModel.getData());
                        getView().showToast(R.string.notice_login_success);
                        getView().stopDialogLoading();
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        // Error code 301 sends the user to the bind screen instead of showing a
                        // toast; loading stops in both cases.
                        if (301 == errorModel.getErrorCode()) {
                            getView().needBindStudent(phone);
                        } else {
                            // A null or empty server message falls back to the generic
                            // login-failed string.
                            if (TextUtils.isEmpty(errorModel.getErrorMsg())) {
                                getView().showToast(R.string.notice_login_failed);
                            } else {
                                getView().showToast(errorModel.getErrorMsg());
                            }
                        }
                        getView().stopDialogLoading();
                    }
                });
    }

    public void loginCheck(String phone, String verifyCode) {
        // This is the dialog that stays up on the SDK path until loginWithKey's callbacks stop it.
        getView().startDialogLoading();
        // For example, phone 13800000000 and code 1234 give the plain text "13800000000|1234"
        // before encryption.
        String loginInfo = DesUtil.encrypt(AppConstant.DES_KEY, phone + "|" + verifyCode);
        mLoginRepository.getCaptchaKey(mLt, loginInfo, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(ResultModel<String> resultModel) {
                // A non-null key chains straight into loginWithKey and leaves the dialog open for
                // it; a null key stops loading and shows the generic failure.
                if (resultModel.getData() != null) {
                    loginWithKey(phone, resultModel.getData(), verifyCode);
                } else if (isAttached()) {
                    getView().stopDialogLoading();
                    getView().showToast(R.string.notice_login_failed);
                }
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }

    public void getVerifyCode(String phone) {
        //注意 此处采用秒作为时间单位，只能精确到秒
        long currentTime = System.currentTimeMillis() / 1000;
        // For example, a clock of 12,345,678 ms gives 12345 seconds and the plain text
        // "phone|12345".
        String getVerifyCodeInfo = phone + "|" + currentTime;
        String loginInfo = DesUtil.encrypt(AppConstant.DES_KEY, getVerifyCodeInfo);
        getView().startDialogLoading();
        mVerifyCodeRepository.verifyCodeSendLogin(mLt, loginInfo, new RetrofitCallback<CaptchaKey>() {
            @Override
            public void onSuccess(ResultModel<CaptchaKey> resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // The CaptchaKey is passed on as returned; the activity keeps it for
                // loginWithVerifyCode and reads its telephone for the toast.
                getView().getVerifyCodeSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // Shows the error model's toString text, not its error message field.
                getView().showToast(errorModel.toString());
            }
        });
    }
}
