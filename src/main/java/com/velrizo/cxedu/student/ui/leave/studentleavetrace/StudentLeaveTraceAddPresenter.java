/*
 * Runs the two network steps behind adding a leave trace: uploading attachments through the config
 * source and saving the trace through the OA repository. When media is selected, the screen calls
 * uploadFiles first and then addTrace with the returned URLs. Otherwise it calls addTrace alone.
 * Each callback checks isAttached before touching the view, so responses that arrive after
 * detaching are dropped. The dialog loading is started at the beginning of each call and stopped
 * on failure or on the final success.
 */
package com.velrizo.cxedu.student.ui.leave.studentleavetrace;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.leave.LeaveTraceRequestBody;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;
import com.velrizo.cxedu.student.http.source.ConfigSource;

import java.util.List;

public class StudentLeaveTraceAddPresenter extends BasePresenter<IStudentLeaveTraceAddView> {

    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;
    private ConfigSource mConfigRepository;

    public StudentLeaveTraceAddPresenter(LifecycleTransformer lt,
                                         OAManageRepository OAManageRepository,
                                         ConfigSource configRepository) {
        mLt = lt;
        mOAManageRepository = OAManageRepository;
        mConfigRepository = configRepository;
    }

    /**
     * 添加轨迹
     */
    public void addTrace(LeaveTraceRequestBody requestBody){
        // On the upload path the upload's indicator is still running when this starts it again.
        // Both callbacks below stop it.
        getView().startDialogLoading();
        mOAManageRepository.addLeaveTraceInfo(mLt, requestBody, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().addTraceSuccess();
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // The error is shown as text and the screen stays open, so the user can submit
                // again.
                getView().showToast(error.toString());
            }
        });
    }

    /**
     * 文件上传
     */
    public void uploadFiles(List<String> filePathList, String id) {
        getView().startDialogLoading();
        mConfigRepository.uploadFiles(mLt, id, filePathList,
                new RetrofitCallback<List<UploadFile>>() {
                    @Override
                    public void onSuccess(ResultModel<List<UploadFile>> resultModel) {
                        if (!isAttached()) {
                            return;
                        }
                        // Loading is deliberately left running here, because the view immediately
                        // calls addTrace, whose callbacks stop it.
                        getView().uploadFileSuccess(resultModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel error) {
                        if (!isAttached()) {
                            return;
                        }
                        // No trace is added after a failed upload; the next submit uploads the
                        // files again.
                        getView().showToast(error.toString());
                        getView().stopDialogLoading();
                    }
                });
    }

}
