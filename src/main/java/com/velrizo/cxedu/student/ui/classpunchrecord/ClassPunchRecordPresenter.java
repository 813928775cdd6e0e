/*
 * Presenter for the punch record list: it fetches either one student's records for a task or the
 * task's shared records, and both paths report through the same view callbacks. Each request shows
 * the loading dialog before it starts and stops it on either outcome. Callbacks that arrive after
 * the view detaches are dropped by the isAttached check. Success passes the response data straight
 * through, which may be null, and failure reaches the view with no error detail.
 */
package com.velrizo.cxedu.student.ui.classpunchrecord;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskRecord;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class ClassPunchRecordPresenter extends BasePresenter<IClassPunchRecord> {

    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public ClassPunchRecordPresenter(LifecycleTransformer mLt, OAManageRepository mOAManageRepository) {
        this.mLt = mLt;
        this.mOAManageRepository = mOAManageRepository;
    }

    /**
     * Needs an attached view, since getView is used before the request is made.
     */
    public void getPunchRecord(String studentId, String classTaskId) {
        getView().startDialogLoading();
        mOAManageRepository.getClassTaskRecord(mLt, studentId, classTaskId, new RetrofitCallback<List<ClassTaskRecord>>() {
            @Override
            public void onSuccess(ResultModel<List<ClassTaskRecord>> resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // Data is forwarded as-is; the view treats null like an empty list.
                getView().getRecordSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // The ErrorModel is not passed on; the view only learns that loading failed.
                getView().getRecordFailed();
            }
        });
    }

    /**
     * Same flow as getPunchRecord, but the request is keyed only by task id, with no student.
     */
    public void getPunchShareRecord(String classTaskId) {
        getView().startDialogLoading();
        mOAManageRepository.getClassTaskShareRecord(mLt, classTaskId,
                new RetrofitCallback<List<ClassTaskRecord>>() {
                    @Override
                    public void onSuccess(ResultModel<List<ClassTaskRecord>> resultModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        getView().getRecordSuccess(resultModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel error) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        getView().getRecordFailed();
                    }
                });
    }
}
