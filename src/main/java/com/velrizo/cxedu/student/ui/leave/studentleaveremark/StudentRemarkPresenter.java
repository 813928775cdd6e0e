/*
 * Sends a leave approval decision with a remark through OAManageRepository and tells the view
 * whether it succeeded, keeping the dialog loader up while the request runs.
 */
package com.velrizo.cxedu.student.ui.leave.studentleaveremark;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class StudentRemarkPresenter extends BasePresenter<IStudentRemarkView> {

    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public StudentRemarkPresenter(LifecycleTransformer lt, OAManageRepository oaManageRepository) {
        mLt = lt;
        mOAManageRepository = oaManageRepository;
    }

    /**
     * 审批请假
     */
    public void approvalLeave(int agree, String leaveId, String remark) {
        // getView() is called unguarded here, so approvalLeave needs an attached view. The
        // callbacks check isAttached because the reply can arrive after detach.
        getView().startDialogLoading();
        mOAManageRepository.approvalLeave(mLt, agree, leaveId, remark, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel result) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().approvalSuccess();
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                // On failure the screen stays open with its remark and shows the error's text as a
                // toast.
                getView().showToast(error.toString());
            }
        });
    }
}
