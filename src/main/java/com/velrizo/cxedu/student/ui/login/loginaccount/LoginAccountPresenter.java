/*
 * Sends a phone and password login through UserRepository and maps the outcome onto
 * ILoginAccountView. On success it calls loginSuccess, shows a toast and stops loading. Error code
 * 301 calls needBindStudent, and any other error shows the server message or a default notice. The
 * view must be attached before login, which calls getView at once.
 */
package com.velrizo.cxedu.student.ui.login.loginaccount;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.UserRepository;
import com.velrizo.cxedu.student.util.PreferencesHelper;

public class LoginAccountPresenter extends BasePresenter<ILoginAccountView>{

    /**
     * Stored by the constructor but not read in this class's methods.
     */
    private Context mContext;
    /**
     * Passed with each login request to the repository.
     */
    private LifecycleTransformer mLt;
    private UserRepository mLoginRepository;

    public LoginAccountPresenter(Context context, LifecycleTransformer lifecycleTransformer, UserRepository repository) {
        this.mContext = context;
        this.mLt = lifecycleTransformer;
        this.mLoginRepository = repository;
    }

    /**
     * 登录
     * @param phone 手机号
     * @param password 密码
     */
    public void login(String phone, String password) {
        // Called without an attach check, so login needs an attached view. Each attached outcome
        // below stops this loading.
        getView().startDialogLoading();

        // Sends a fixed client string, the device token read from preferences under
        // "sp_devicetoken", and mLt along with the credentials.
        mLoginRepository.loginAccount(mLt, "app.std.android", phone, password, PreferencesHelper.getString("sp_devicetoken"),
                new RetrofitCallback<User>() {
            @Override
            public void onSuccess(ResultModel<User> model) {
                // The view may have detached while the request ran. In that case nothing is
                // called, including stopDialogLoading.
                if (!isAttached()) {
                    return;
                }

                // loginSuccess runs before the toast and stop, so those calls still go to the same
                // view after it starts the main screen.
                getView().loginSuccess(model.getData());
                getView().showToast(R.string.notice_login_success);
                getView().stopDialogLoading();
            }

            @Override
            public void onFailed(ErrorModel model) {
                if (!isAttached()) {
                    return;
                }

                // 301 is the only code routed to binding, and any other code falls through to a
                // toast.
                if (301 == model.getErrorCode()) {
                    getView().needBindStudent();
                } else {
                    // An empty or null message falls back to the generic failure string.
                    if (TextUtils.isEmpty(model.getErrorMsg())) {
                        getView().showToast(R.string.notice_login_failed);
                    } else {
                        getView().showToast(model.getErrorMsg());
                    }
                }
                getView().stopDialogLoading();
            }
        });
    }
}
