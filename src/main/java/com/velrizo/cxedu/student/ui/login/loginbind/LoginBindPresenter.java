/*
 * Drives the account-binding screen: it loads the student available to bind for a school code,
 * requests a verification code for a mobile number, checks a code and binds the account. Each
 * method opens a loading dialog and calls a repository with the lifecycle transformer. It reports
 * back to the ILoginBindView only while that view is still attached. verifyCodeCheck chains into
 * bindAccount on success, so the dialog it opened stays up until the bind result arrives.
 */
package com.velrizo.cxedu.student.ui.login.loginbind;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.CaptchaKey;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.UserRepository;
import com.velrizo.cxedu.student.http.repository.VerifyCodeRepository;
import com.velrizo.cxedu.student.util.AppConstant;
import com.velrizo.cxedu.student.util.DesUtil;

public class LoginBindPresenter extends BasePresenter<ILoginBindView> {
  private UserRepository mLoginRepository;
  private VerifyCodeRepository mVerifyCodeRepository;
  private Context mContext;
  /**
   * Lifecycle transformer handed unchanged to every repository call made below.
   */
  private LifecycleTransformer mLt;

  public LoginBindPresenter(Context context, LifecycleTransformer lt,
      UserRepository userRepository, VerifyCodeRepository imageVerifyCodeRepository) {
    mContext = context;
    mLt = lt;
    mLoginRepository = userRepository;
    mVerifyCodeRepository = imageVerifyCodeRepository;
  }

  /**
   * Both callbacks close the dialog opened here, but only while the view is attached; otherwise
   * they return before touching the view at all.
   */
  public void bindAccount(String accountNo, String mobile, String code, String deviceToken) {

    getView().startDialogLoading();

    mLoginRepository.bindStudent(mLt, accountNo, mobile, code, deviceToken,
        new RetrofitCallback<User>() {
          @Override
          public void onSuccess(ResultModel<User> entry) {
            if (!isAttached()) {
              return;
            }

            // Delivers the bound User before the dialog is closed.
            getView().bindSuccess(entry.getData());
            getView().stopDialogLoading();
          }

          @Override
          public void onFailed(ErrorModel error) {
            if (!isAttached()) {
              return;
            }

            getView().showToast(error.toString());
            getView().stopDialogLoading();
          }
        });
  }

  /**
   * The view receives one of three outcomes: the student to bind, the no-student signal, or a
   * toast with the error text.
   */
  public void getBindStudentInfo(String schoolCode) {
    getView().startDialogLoading();

    mLoginRepository.getBindStudent(mLt, schoolCode, new RetrofitCallback<Student>() {
      @Override
      public void onSuccess(ResultModel<Student> entry) {
        if (!isAttached()) {
          return;
        }

        getView().getBindStudentSuccess(entry.getData());
        getView().stopDialogLoading();
      }

      @Override
      public void onFailed(ErrorModel error) {
        if (!isAttached()) {
          return;
        }

        // 302: no student available to bind
        if (302 == error.getErrorCode()) {
          getView().noStudentToBind();
        } else {
          getView().showToast(error.toString());
        }

        getView().stopDialogLoading();
      }
    });
  }

  public void getVerifyCode(String captchaMobile) {
    // Seconds rather than milliseconds: for example, 1234567 ms gives 1234, so the plaintext for
    // mobile "123" is "123|1234" before DES encryption with the app key.
    long time = System.currentTimeMillis() / 1000;
    String encryptionParam = DesUtil.encrypt(AppConstant.DES_KEY, captchaMobile + "|" + time);

    getView().startDialogLoading();
    mVerifyCodeRepository.verifyCodeSendAccountBind(mLt, encryptionParam,
        new RetrofitCallback<CaptchaKey>() {
          @Override
          public void onSuccess(ResultModel<CaptchaKey> entry) {
            if (!isAttached()) {
              return;
            }

            // Unlike bindAccount, this closes the dialog before the view receives the captcha key.
            getView().stopDialogLoading();
            getView().getVerifyCodeSuccess(entry.getData());
          }

          @Override
          public void onFailed(ErrorModel error) {
            if (!isAttached()) {
              return;
            }

            getView().stopDialogLoading();
            getView().showToast(error.toString());
          }
        });
  }

  /**
   * Checks the code first and only then binds. On success it calls bindAccount with schoolCode as
   * the account number and childCode as the code, so the argument order matters.
   */
  public void verifyCodeCheck(String captchaKey, String imageCaptcha, String captchaMobile,
      String schoolCode, String childCode, String deviceToken, String mobile) {
    getView().startDialogLoading();

    mVerifyCodeRepository.verifyCodeCheck(mLt, captchaKey, imageCaptcha, captchaMobile,
        new RetrofitCallback() {
          @Override
          public void onSuccess(ResultModel entry) {
            if (!isAttached()) {
              return;
            }

            // No stop call is made here; bindAccount opens the dialog again and closes it in its
            // own callbacks.
            bindAccount(schoolCode, mobile, childCode, deviceToken);
          }

          @Override
          public void onFailed(ErrorModel error) {
            if (!isAttached()) {
              return;
            }

            getView().stopDialogLoading();
            getView().showToast(error.toString());
          }
        });
  }
}
