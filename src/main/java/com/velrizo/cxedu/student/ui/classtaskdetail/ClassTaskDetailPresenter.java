/*
 * Fetches one class task's detail for the view. getClassDetail starts the loading dialog and asks
 * OAManageRepository for the task. On either outcome, the callback stops the dialog and reports
 * either success with the returned data or failure, but only while a view is still attached.
 */
package com.velrizo.cxedu.student.ui.classtaskdetail;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskDetail;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class ClassTaskDetailPresenter extends BasePresenter<IClassTaskDetailView> {
    private Context mContext;
    /**
     * The activity's lifecycle transformer, which is handed to the repository with each request.
     */
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public ClassTaskDetailPresenter(Context context, LifecycleTransformer lt, OAManageRepository repository) {
        this.mContext = context;
        this.mLt = lt;
        this.mOAManageRepository = repository;
    }

    /**
     * The view must be attached when this is called, because getView() is used before the request
     * starts.
     */
    public void getClassDetail(String studentId, String classTaskId) {
        getView().startDialogLoading();
        mOAManageRepository.getClassTaskDetail(mLt, studentId, classTaskId, new RetrofitCallback<ClassTaskDetail>() {
            @Override
            public void onSuccess(ResultModel<ClassTaskDetail> resultModel) {
                // The response can arrive after the view has detached, and returning early keeps
                // the callback from touching a view that is gone.
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getClassDetailSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getClassDetailFailed();
            }
        });
    }
}
