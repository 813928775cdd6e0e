/*
 * Runs the settings screen's network work: logout and the version check. logout shows dialog
 * loading and first signs out of the IM service when IMManager reports an earlier login. It then
 * calls logoutAppAccount to log out the app account. Every repository callback checks isAttached
 * before it touches the view, so results that arrive after detach are dropped.
 */
package com.velrizo.cxedu.student.ui.setting;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.VersionInfo;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;
import com.velrizo.cxedu.student.http.repository.UserRepository;
import com.velrizo.cxedu.student.manager.IMManager;

public class SettingPresenter extends BasePresenter<ISettingView> {

  private Context mContext;
  /**
   * Passed into every repository call so that each request follows the screen's lifecycle.
   */
  private LifecycleTransformer mLt;
  private UserRepository mLoginRepository;
  private ConfigRepository mConfigRepository;

  public SettingPresenter(Context context, LifecycleTransformer lt,
                          UserRepository loginRepository, ConfigRepository configRepository) {
    mContext = context;
    mLt = lt;
    mLoginRepository = loginRepository;
    mConfigRepository = configRepository;
  }

  public void logoutAppAccount(){
    // App.getCurrentUser() must hold a user, because its id is read before the request is sent.
    mLoginRepository.logOut(mLt, App.getCurrentUser().getUserId(), new RetrofitCallback<Object>() {
      @Override
      public void onSuccess(ResultModel<Object> resultModel) {
        if (!isAttached()) {
          return;
        }
        getView().logoutSuccess();
        getView().stopDialogLoading();
      }

      @Override
      public void onFailed(ErrorModel errorModel) {
        if (!isAttached()) {
          return;
        }
        // Any error code above -1001 is still treated as a finished logout; for example, -1000 or
        // 404 calls logoutSuccess, while -1001 or lower shows the message and stops loading.
        if (errorModel.getErrorCode() > -1001) {
          getView().logoutSuccess();
        }else{
          getView().showToast(errorModel.getErrorMsg());
          getView().stopDialogLoading();
        }
      }
    });
  }

  //注销
  public void logout() {
    getView().startDialogLoading();
    // The IM logout must succeed before the app account is logged out; if it fails, the view gets
    // logoutFailed and no account request is sent.
    if(IMManager.getInstance().isImLoginBefore()){
      IMManager.getInstance().logout(true, new EMCallBack() {
        @Override
        public void onSuccess() {
          logoutAppAccount();
        }

        @Override
        public void onError(int code, String message) {
          if (!isAttached()) {
            return;
          }
          getView().logoutFailed();
        }

        @Override
        public void onProgress(int progress, String status) {}
      });
    } else {
      logoutAppAccount();
    }
  }

  //获取版本信息
  public void getVersionInfo() {
    getView().startDialogLoading();
    // Sends the package name and the current version string, and the view compares the returned
    // version against that same string.
    mConfigRepository.getVersionInfo(mLt, "com.velrizo.cxedu.student", "1.3.1", new RetrofitCallback<VersionInfo>() {
      @Override
      public void onSuccess(ResultModel<VersionInfo> resultModel) {
        if (!isAttached()) {
          return;
        }
        // The data may be null, and showUpdateDialog treats null as already being on the latest
        // version.
        getView().checkUpdate(resultModel.getData());
        getView().stopDialogLoading();
      }

      @Override
      public void onFailed(ErrorModel errorModel) {
        if (!isAttached()) {
          return;
        }
        // A failure only stops loading and shows no message.
        getView().stopDialogLoading();
      }
    });
  }
}
