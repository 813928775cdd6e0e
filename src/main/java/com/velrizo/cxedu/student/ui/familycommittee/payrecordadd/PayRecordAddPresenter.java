/*
 * Runs the two network steps of submitting a pay record: uploadFiles sends the chosen pictures
 * through the config repository, and addPayRecord sends the record through the OA repository. The
 * loading dialog opened by uploadFiles stays up across both steps. Upload success leaves it
 * showing and hands the files to the view, which then calls addPayRecord, and the callbacks of
 * that call close it. Every callback returns early once the view has detached.
 */
package com.velrizo.cxedu.student.ui.familycommittee.payrecordadd;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.AddPayRecordRequestBody;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class PayRecordAddPresenter extends BasePresenter<IPayRecordAddView> {

    private LifecycleTransformer mLt;
    private OAManageRepository   mOAManageRepository;
    private ConfigRepository     mConfigRepository;

    public PayRecordAddPresenter(LifecycleTransformer lt, OAManageRepository repository, ConfigRepository configRepository) {
        mLt = lt;
        mOAManageRepository = repository;
        mConfigRepository = configRepository;
    }

    /**
     * Does not open a dialog itself. It relies on the one left open by uploadFiles, and both of
     * its outcomes close it.
     */
    public void addPayRecord(AddPayRecordRequestBody body){
        mOAManageRepository.addPayRecord(mLt, body, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().addPayRecordSuccess();
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // The failure is reported as the error model's string form.
                getView().showToast(errorModel.toString());
            }
        });
    }

    /**
     * Opens the dialog and passes the user id and paths straight through. Failure closes the
     * dialog, but success does not.
     */
    public void uploadFiles(List<String> filePathList, String userId) {
        getView().startDialogLoading();
        mConfigRepository.uploadFiles(mLt, userId, filePathList, new RetrofitCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(ResultModel<List<UploadFile>> resultModel) {
                if (!isAttached()) {
                    return;
                }
                // The dialog is left open because the view goes straight on to addPayRecord.
                getView().uploadFileSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().showToast(errorModel.toString());
                getView().stopDialogLoading();
            }
        });
    }
}
