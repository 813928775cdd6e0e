/*
 * Presenter for the class punch screen: it submits a punch and uploads media files through two
 * repositories, and shows the view's loading dialog before each request. Each callback first
 * checks isAttached and returns silently if the view has gone, so no view method runs after
 * detach. Results reach the view through classPunchSuccess and uploadFileSuccess, and failures
 * show the error text as a toast. Requests go through the lifecycle transformer passed in, so the
 * host's lifecycle governs them.
 */
package com.velrizo.cxedu.student.ui.classpunch;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskPunchRequestBody;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class ClassPunchPresenter extends BasePresenter<IClassPunchView> {

    /**
     * Passed to every repository call to tie each request to the host's lifecycle.
     */
    private LifecycleTransformer mLt;
    private Context mContext;
    private OAManageRepository mOAManageRepository;
    private ConfigRepository mConfigRepository;

    public ClassPunchPresenter(Context mContext, LifecycleTransformer mLt,
                               OAManageRepository mOAManageRepository,
                               ConfigRepository configRepository) {
        this.mContext = mContext;
        this.mLt = mLt;
        this.mOAManageRepository = mOAManageRepository;
        this.mConfigRepository = configRepository;
    }

    public void classTaskPunch(ClassTaskPunchRequestBody classTaskPunch) {
        // Runs before the request and before any attach check, so the view must already be
        // attached when this method is called.
        getView().startDialogLoading();
        mOAManageRepository.classTaskPunch(mLt, classTaskPunch,
                new RetrofitCallback() {
                    @Override
                    public void onSuccess(ResultModel resultModel) {
                        // The response may arrive after the screen has closed; all UI work is
                        // skipped then.
                        if (!isAttached()) {
                            return;
                        }
                        // The dialog is stopped before the success callback runs, so the view
                        // handles success with no dialog showing.
                        getView().stopDialogLoading();
                        getView().classPunchSuccess();
                    }

                    @Override
                    public void onFailed(ErrorModel error) {
                        if (!isAttached()) {
                            return;
                        }
                        // The failure path shows the error text first and then stops the dialog.
                        getView().showToast(error.toString());
                        getView().stopDialogLoading();
                    }
                });
    }

    /**
     * paths are local file paths sent in one request, tagged with fileType.
     */
    public void uploadFiles(List<String> paths, String fileType) {
        getView().startDialogLoading();
        mConfigRepository.uploadFiles(mLt, fileType, paths,
                new RetrofitCallback<List<UploadFile>>() {
                    @Override
                    public void onSuccess(ResultModel<List<UploadFile>> resultModel) {
                        if (!isAttached()) {
                            return;
                        }
                        // Success does not stop the loading dialog here, so it stays shown until
                        // the view stops it; the view gets the server's list of uploaded files.
                        getView().uploadFileSuccess(resultModel.getData());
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
}
