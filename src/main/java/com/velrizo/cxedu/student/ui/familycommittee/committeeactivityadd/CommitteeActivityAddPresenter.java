/*
 * Drives the add-committee-activity screen: it sends a filled request model through the OA manage
 * source, and it uploads picked files through the config source. Each outcome is reported to the
 * attached view. Both calls raise the view's loading dialog first, and every failure hides it
 * again. A successful upload leaves the dialog up, so the view must stop it or go on to the add
 * call, which stops it on success. Each callback returns early if the view has detached, so no
 * result reaches a closed screen.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivityadd;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRequestModel;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.ConfigSource;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

public class CommitteeActivityAddPresenter extends BasePresenter<ICommitteeActivityAddView> {
    /**
     * Lifecycle binding handed unchanged to every request this presenter makes.
     */
    private LifecycleTransformer mLt;
    private OAManageSource mOAManageRepository;
    private ConfigSource mConfigRepository;

    public CommitteeActivityAddPresenter(LifecycleTransformer lt,ConfigSource configSource, OAManageSource OAManageRepository) {
        mLt = lt;
        mOAManageRepository = OAManageRepository;
        mConfigRepository = configSource;
    }

    /**
     * Needs an attached view, because getView() is called before the request with no check.
     * Success and failure both stop the loading dialog before telling the view.
     */
    public void addCommitteeActivity(CommitteeActivityRequestModel requestModel) {
        getView().startDialogLoading();
        mOAManageRepository.familyCommitteeActivityAdd(mLt, requestModel, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().addCommitteeActivitySuccess();
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }

    /**
     * type is forwarded to the upload call together with the paths. On success only the uploaded
     * file list from the result is passed on, and the loading dialog stays shown.
     */
    public void uploadFiles(List<String> files,String type){
        getView().startDialogLoading();
        mConfigRepository.uploadFiles(mLt, type, files, new RetrofitCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(ResultModel<List<UploadFile>> model) {
                if (!isAttached()) return;
                getView().uploadFileSuccess(model.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;
                getView().showToast(errorModel.toString());
                getView().stopDialogLoading();
            }
        });
    }

}
