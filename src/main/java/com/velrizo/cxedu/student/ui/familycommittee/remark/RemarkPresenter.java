/*
 * Sends the remark screen's two network requests and reports their outcome to the attached
 * IRemarkView. uploadFiles goes through ConfigRepository and hands the uploaded files to
 * uploadFileSuccess, which the view uses to call approval through OAManageRepository. Both methods
 * start the dialog loading indicator, and each callback checks isAttached first, so a response
 * that arrives while it is false does not touch the view.
 */
package com.velrizo.cxedu.student.ui.familycommittee.remark;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.ApprovalRequestBody;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class RemarkPresenter extends BasePresenter<IRemarkView> {

    /**
     * Passed with each repository call so the request is tied to the lifecycle it was started
     * from.
     */
    private LifecycleTransformer mLt;
    private Context mContext;

    private OAManageRepository mOAManageRepository;
    private ConfigRepository mConfigRepository;

    public RemarkPresenter(Context context,
                           LifecycleTransformer lifecycleTransformer,
                           OAManageRepository oaManageRepository,
                           ConfigRepository configRepository) {
        this.mContext = context;
        this.mLt = lifecycleTransformer;

        this.mOAManageRepository = oaManageRepository;
        this.mConfigRepository = configRepository;
    }

    public void approval(ApprovalRequestBody approvalRequestBody) {
        getView().startDialogLoading();
        mOAManageRepository.applyApproval(mLt, approvalRequestBody,
                new RetrofitCallback() {
                    @Override
                    public void onSuccess(ResultModel resultModel) {
                        // On success the loading dialog is stopped before approvalSuccess, which
                        // closes the screen.
                        if (!isAttached()) return;
                        getView().stopDialogLoading();
                        getView().approvalSuccess();
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) return;
                        getView().stopDialogLoading();
                        // The error model's toString text is shown as it is.
                        getView().showToast(errorModel.toString());
                    }
                });
    }

    /**
     * typeCode is forwarded unchanged to the repository; RemarkActivity passes the current user's
     * id here.
     */
    public void uploadFiles(List<String> fileList, String typeCode) {
        getView().startDialogLoading();
        mConfigRepository.uploadFiles(mLt,
                typeCode,
                fileList,
                new RetrofitCallback<List<UploadFile>>() {
                    @Override
                    public void onSuccess(ResultModel<List<UploadFile>> resultModel) {
                        // The loading dialog is left running on success: the view goes straight on
                        // to approval, whose callbacks stop it.
                        if(!isAttached()) return;
                        getView().uploadFileSuccess(resultModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        // On failure the dialog stops and no approval is sent.
                        if(!isAttached()) return;
                        getView().showToast(errorModel.toString());
                        getView().stopDialogLoading();
                    }
                });
    }
}
