/*
 * Drives the record-add screen's two network calls: uploading chosen media files through
 * ConfigSource and submitting the record through OAManageSource. Each call shows the view's
 * loading dialog first and hands the lifecycle transformer to the source call. Each callback
 * returns early if the view has detached. Calling upload before submit is left to the view.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivityrecordadd;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRecordRequestModel;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.ConfigSource;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

public class CommitteeActivityRecordAddPresenter extends BasePresenter<ICommitteeActivityRecordAddView> {

    /**
     * Raw RxLifecycle transformer received from the view and passed unchanged into every source
     * call.
     */
    private LifecycleTransformer mLt;

    private OAManageSource mOAManageRepository;
    private ConfigSource mConfigRepository;

    public CommitteeActivityRecordAddPresenter(LifecycleTransformer lifecycleTransformer,
                                               ConfigSource configRepository,
                                               OAManageSource OAManageRepository) {
        mLt = lifecycleTransformer;
        mOAManageRepository = OAManageRepository;
        mConfigRepository = configRepository;
    }

    /**
     * getView() runs before the request with no attach check, so the presenter must be attached
     * when this is called.
     */
    public void addCommitteeActivityRecord(CommitteeActivityRecordRequestModel requestModel) {
        getView().startDialogLoading();
        mOAManageRepository.familyCommitteeActivityRecordAdd(mLt, requestModel, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel model) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().addCommitteeActivityRecordSuccess();
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // The error reaches the user as its toString text.
                getView().showToast(error.toString());
            }
        });
    }

    /**
     * fileType and the path list go unchanged to ConfigSource; the uploaded file entries come back
     * through uploadFileSuccess.
     */
    public void uploadFiles(List<String> pathList, String fileType) {
        getView().startDialogLoading();
        mConfigRepository.uploadFiles(mLt, fileType, pathList, new RetrofitCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(ResultModel<List<UploadFile>> model) {
                if (!isAttached()) {
                    return;
                }
                // The loading dialog is not stopped on this path, so it stays open after
                // uploadFileSuccess unless the view stops it.
                getView().uploadFileSuccess(model.getData());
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
