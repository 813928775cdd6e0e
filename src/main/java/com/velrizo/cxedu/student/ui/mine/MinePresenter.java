/*
 * Uploads a chosen avatar file, then records its URL as the user's head picture and reports back
 * to the attached view. uploadFile is the entry point: it shows the loading dialog and, on
 * success, calls changeHeadImage with the returned file URL. That second request stops the dialog
 * and reports either success or an error toast. An upload failure stops the dialog itself, so on
 * every path where the view is still attached the dialog is closed once.
 */
package com.velrizo.cxedu.student.ui.mine;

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

public class MinePresenter extends BasePresenter<IMineView> {

    private Context mContext;

    /**
     * Passed into each repository call so requests are tied to the owning fragment's lifecycle.
     */
    private LifecycleTransformer mLt;

    private UserRepository mUserRepository;

    private ConfigRepository mConfigRepository;

    public MinePresenter(Context context
            , LifecycleTransformer lt
            , UserRepository userRepository
            , ConfigRepository configRepository) {
        mContext = context;
        mLt = lt;
        mUserRepository = userRepository;
        mConfigRepository = configRepository;
    }

    public void changeHeadImage(String headerImage) {
        mUserRepository.changeHeadPicture(mLt, headerImage, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel model) {
                // Returns early if the view detached while the request ran; nothing is shown then.
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().changeHeadImageSuccess(headerImage);

            }

            @Override
            public void onFailed(ErrorModel model) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // The toast text is the error model's toString output.
                getView().showToast(model.toString());
            }
        });
    }


    public void uploadFile(String filePath) {
        // getView is used here without an isAttached check, so this must be called while the view
        // is attached; the dialog opened here stays up through changeHeadImage.
        getView().startDialogLoading();
        mConfigRepository.uploadFile(mLt, App.getCurrentUser().getUserId(), filePath, new RetrofitCallback<UploadFile>() {
            @Override
            public void onSuccess(ResultModel<UploadFile> model) {
                if (!isAttached()) {
                    return;
                }
                // The dialog is not stopped here; the chained head-change request closes it in
                // both of its callbacks.
                changeHeadImage(model.getData().getFileUrl());
            }

            @Override
            public void onFailed(ErrorModel model) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().showToast(model.toString());
            }
        });
    }
}
