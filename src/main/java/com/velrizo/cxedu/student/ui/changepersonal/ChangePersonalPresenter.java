/*
 * Changes the head image in two network steps: uploadFile opens the loading dialog and uploads the
 * file under the current user's id, and on success passes the returned file URL to
 * changeHeadImage, which saves it as the head picture. The dialog stays open across both requests
 * and closes on the final success or on either failure; a failure shows the error as a toast.
 * Every callback returns early when the view is no longer attached.
 */
package com.velrizo.cxedu.student.ui.changepersonal;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;
import com.velrizo.cxedu.student.http.repository.UserRepository;

public class ChangePersonalPresenter extends BasePresenter<IChangePersonalView> {
    private Context mContext;
    /**
     * Passed unchanged to each repository call so that the requests are tied to the activity's
     * lifecycle.
     */
    private LifecycleTransformer mLt;
    private UserRepository mUserRepository;
    private ConfigRepository mConfigRepository;

    public ChangePersonalPresenter(Context context,LifecycleTransformer lifecycleTransformer,
                                   UserRepository userRepository,ConfigRepository configRepository){
        mContext = context;
        mLt = lifecycleTransformer;
        mUserRepository = userRepository;
        mConfigRepository = configRepository;
    }

    public void changeHeadImage(String headImageUrl){
        // The response body is not used; the view is given the same URL that was sent.
        mUserRepository.changeHeadPicture(mLt, headImageUrl, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                // The response can arrive after the view has detached, so getView() is used only
                // after this check.
                if (!isAttached()){
                    return;
                }
                getView().stopDialogLoading();
                getView().changeHeadImageSuccess(headImageUrl);
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()){
                    return;
                }
                getView().stopDialogLoading();
                getView().showToast(error.toString());
            }
        });
    }

    public void uploadFile(String filePath){
        // The dialog opened here is closed only in the callbacks, possibly after the second
        // request has finished.
        getView().startDialogLoading();
        // App.getCurrentUser() must not be null here, because its user id is read without a check.
        mConfigRepository.uploadFile(mLt, App.getCurrentUser().getUserId(), filePath,
                new RetrofitCallback<UploadFile>() {
            @Override
            public void onSuccess(ResultModel<UploadFile> resultModel) {
                if (!isAttached()){
                    return;
                }
                // The dialog is left open here; changeHeadImage closes it when the second request
                // finishes.
                changeHeadImage(resultModel.getData().getFileUrl());
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()){
                    return;
                }
                getView().stopDialogLoading();
                getView().showToast(error.toString());
            }
        });
    }
}
