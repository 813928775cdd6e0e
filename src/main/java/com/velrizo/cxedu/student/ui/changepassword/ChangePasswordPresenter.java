/*
 * Runs the network side of the password change for an IChangePasswordView: requesting a code,
 * turning the phone and code into a server key, and submitting the change. Each public call shows
 * the loading dialog first, and every callback returns early if the view has detached, before
 * touching it. On success getCaptchaKey chains into changePassword, so the dialog stays up across
 * both requests.
 */
package com.velrizo.cxedu.student.ui.changepassword;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.CaptchaKey;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.UserRepository;
import com.velrizo.cxedu.student.http.repository.VerifyCodeRepository;
import com.velrizo.cxedu.student.util.AppConstant;
import com.velrizo.cxedu.student.util.DesUtil;

public class ChangePasswordPresenter extends BasePresenter<IChangePasswordView> {

    private Context mContext;
    private UserRepository mLoginRepository;
    /**
     * Lifecycle transformer from the activity, passed to each repository call.
     */
    private LifecycleTransformer mLt;
    private VerifyCodeRepository mVerifyCodeRepository;

    public ChangePasswordPresenter(Context context, LifecycleTransformer lt, UserRepository loginRepository,
                                   VerifyCodeRepository verifyCodeRepository) {
        mContext = context;
        mLt = lt;
        mLoginRepository = loginRepository;
        mVerifyCodeRepository = verifyCodeRepository;
    }

    public void changePassword(String codeBack, String captchaKey, String telephone, String password) {
        getView().startDialogLoading();

        mLoginRepository.changePassword(mLt, codeBack, captchaKey, telephone, password,
                new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(ResultModel<Object> objectResultModel) {
                        if (!isAttached()) {
                            return;
                        }
                        // changePasswordSuccess finishes the activity before the dialog is stopped
                        // here.
                        getView().showToast(R.string.notice_change_success);
                        getView().changePasswordSuccess();
                        getView().stopDialogLoading();
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        // Falls back to a generic failure text when the server gives no message.
                        if (!TextUtils.isEmpty(errorModel.getErrorMsg())) {
                            getView().showToast(errorModel.getErrorMsg());
                        } else {
                            getView().showToast(R.string.notice_change_failed);
                        }
                        getView().stopDialogLoading();
                    }
                });
    }

    public void getCaptchaKey(final String phone, final String verifyCode, final String newPassword) {
        getView().startDialogLoading();

        //返回一个由服务器生成的key,
        //在之后更改密码的时候，将再次发送该key和验证码和电话号
        //这里将phone和verifyCode组合加密后交给服务器，再返回key
        String data = phone + "|" + verifyCode;
        // Phone "123" and code "4567" become "123|4567", which is passed through DesUtil.encrypt
        // with AppConstant.DES_KEY before sending.
        mLoginRepository.getCaptchaKey(mLt, DesUtil.encrypt(AppConstant.DES_KEY, data)
                , new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(ResultModel<String> captchaKeyModel) {
                        if (!isAttached()) {
                            return;
                        }
                        // A null key ends the flow with the generic failure toast instead of
                        // calling changePassword.
                        if (captchaKeyModel.getData() != null) {
                            changePassword(verifyCode, captchaKeyModel.getData(), phone, newPassword);
                        } else {
                            getView().showToast(R.string.notice_change_failed);
                            getView().stopDialogLoading();
                        }
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        // Unlike changePassword, this shows the whole ErrorModel's toString.
                        getView().showToast(errorModel.toString());
                        getView().stopDialogLoading();
                    }
                });
    }

    public void getVerifyCode(String phone) {
        // Whole seconds since the epoch, so 5000 ms gives "5" and, for phone "123", data reads
        // "123|5".
        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        String data = phone + "|" + currentTime;
        data = DesUtil.encrypt(AppConstant.DES_KEY, data);

        getView().startDialogLoading();
        mVerifyCodeRepository.verifyCodeSendChangePassword(mLt, data,
                new RetrofitCallback<CaptchaKey>() {
                    @Override
                    public void onSuccess(ResultModel<CaptchaKey> captchaKeyModelResultModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        // The dialog is stopped before the key is handed on, because the view then
                        // only shows a toast and stores the key.
                        getView().getVerifyCodeSuccess(captchaKeyModelResultModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        getView().showToast(errorModel.toString());
                    }
                });
    }
}
