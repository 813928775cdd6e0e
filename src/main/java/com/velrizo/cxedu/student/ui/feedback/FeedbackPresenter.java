/*
 * Runs the feedback screen's requests through ConfigRepository and reports back to IFeedbackView.
 * uploadFiles returns the uploaded files via uploadFileSuccess, after which the view calls
 * feedback with the text and the joined URLs; feedback reports success through submitSuccess. Each
 * callback returns early when isAttached is false, so a response that arrives after the view
 * detaches is dropped.
 */
package com.velrizo.cxedu.student.ui.feedback;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<IFeedbackView> {

    /**
     * Given to every repository call to bind the request to the screen's lifecycle.
     */
    private LifecycleTransformer mLt;

    private ConfigRepository mConfigRepository;

    public FeedbackPresenter(LifecycleTransformer lifecycleTransformer, ConfigRepository configRepository) {
        this.mConfigRepository = configRepository;
        this.mLt = lifecycleTransformer;
    }

    /**
     * contentUrl is a comma-joined URL list, or the empty string when no photos were attached.
     */
    public void feedback(String tip, String contentUrl) {
        getView().startDialogLoading();
        mConfigRepository.feedback(mLt,
                tip,
                contentUrl,
                new RetrofitCallback() {
                    @Override
                    public void onSuccess(ResultModel resultModel) {
                        if (!isAttached()) return;
                        // Loading stops before the view is told, since submitSuccess finishes the
                        // activity.
                        getView().stopDialogLoading();
                        getView().showToast(R.string.notice_submit_success);
                        getView().submitSuccess();
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) return;
                        getView().stopDialogLoading();
                        getView().showToast(errorModel.toString());
                    }
                });
    }

    public void uploadFiles(List<String> fileList, String typeCode) {
        getView().startDialogLoading();
        mConfigRepository.uploadFiles(mLt,
                typeCode,
                fileList,
                new RetrofitCallback<List<UploadFile>>() {
                    @Override
                    public void onSuccess(ResultModel<List<UploadFile>> resultModel) {
                        if(!isAttached()) return;
                        // The dialog is not stopped here; feedback follows at once and its
                        // callbacks stop it.
                        getView().uploadFileSuccess(resultModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if(!isAttached()) return;
                        // An upload failure shows the error and sends no feedback.
                        getView().showToast(errorModel.toString());
                        getView().stopDialogLoading();
                    }
                });
    }
}
