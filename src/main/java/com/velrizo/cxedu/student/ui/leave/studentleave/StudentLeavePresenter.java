/*
 * Presenter for the leave list. It fetches pages of leave records for the given students and sends
 * approval decisions, both through OAManageRepository with the screen's lifecycle transformer.
 */
package com.velrizo.cxedu.student.ui.leave.studentleave;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class StudentLeavePresenter extends BaseRefreshLoadPresenter<IStudentLeaveView> {
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public StudentLeavePresenter(LifecycleTransformer lifecycleTransformer, OAManageRepository oaManageRepository) {
        mLt = lifecycleTransformer;
        mOAManageRepository = oaManageRepository;
    }

    public void getLeaveDetail(String studentIds,int page, boolean isPullRefresh) {
        // The paging callback comes from BaseRefreshLoadPresenter's generateCallback, which is
        // given isPullRefresh along with the request.
        mOAManageRepository.getLeaveInfoList(mLt,studentIds,page,
                generateCallback(isPullRefresh));
    }

    public void approvalLeave(int approvalState, String mSelectLeaveId, String mAgreeMsg) {
        // A loading dialog is shown until either callback branch runs; if the presenter has
        // detached by then, the view is left untouched. Success calls approvalSuccess, and failure
        // shows the error's string as a toast.
        getView().startDialogLoading();
        mOAManageRepository.approvalLeave(mLt,approvalState,mSelectLeaveId,mAgreeMsg
        ,new RetrofitCallback(){
                    @Override
                    public void onSuccess(ResultModel result) {
                        if (!isAttached()) return;

                        getView().stopDialogLoading();
                        getView().approvalSuccess();
                    }

                    @Override
                    public void onFailed(ErrorModel errorInfo) {
                        if (!isAttached()) return;

                        getView().stopDialogLoading();
                        getView().showToast(errorInfo.toString());
                    }
                });
    }
}
