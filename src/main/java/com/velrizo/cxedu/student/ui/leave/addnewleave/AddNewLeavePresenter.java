/*
 * Presenter for the leave form screen. It sends a new leave request, changes an existing leave,
 * and fetches the student's charge teacher, each through a repository call tied to the screen
 * lifecycle by mLt. Every call reports back through an anonymous RetrofitCallback. That callback
 * first checks that the presenter is still attached, then stops the loading dialog and passes the
 * result, or an error toast, to the view.
 */
package com.velrizo.cxedu.student.ui.leave.addnewleave;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.ChargeTeacherInfo;
import com.velrizo.cxedu.student.enity.leave.NewLeaveRequestBody;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;
import com.velrizo.cxedu.student.http.repository.UserRepository;

public class AddNewLeavePresenter extends BasePresenter<IAddNewLeaveView> {
    /**
     * Lifecycle transformer from the screen, passed into every repository request so each request
     * is bound to that screen's lifecycle.
     */
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;
    private UserRepository mUserRepository;

    public AddNewLeavePresenter(LifecycleTransformer lifecycleTransformer, OAManageRepository oaManageRepository, UserRepository userRepository) {
        mLt = lifecycleTransformer;
        mOAManageRepository = oaManageRepository;
        mUserRepository = userRepository;
    }

    /**
     * Shows the loading dialog before the request, and both callback branches stop it again.
     * Success reports changeLeaveSuccess, and failure shows the error's string form as a toast.
     * The two int flags are forwarded unchanged.
     */
    public void changeLeave(String leaveId, String leaveStartTime, String leaveEndTime, String leaveDays, int leaveType_2, int is_share_leave_information_to_student_card) {
        getView().startDialogLoading();
        mOAManageRepository.changeLeaveInfo(mLt, leaveId, leaveStartTime, leaveEndTime, leaveDays, leaveType_2, is_share_leave_information_to_student_card, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel result) {
                // The response can arrive after the screen is gone, so view calls are skipped
                // unless the presenter is still attached.
                if (!isAttached()) return;

                getView().stopDialogLoading();
                getView().changeLeaveSuccess();
            }

            @Override
            public void onFailed(ErrorModel errorInfo) {
                if (!isAttached()) return;

                getView().stopDialogLoading();
                getView().showToast(errorInfo.toString());
            }
        });
    }

    /**
     * Unlike the other two methods, this one does not start the loading dialog itself, yet both
     * branches stop it. Success passes result.getData() straight to the view, and failure calls
     * getChargeTeacherInfoFailed instead of showing a toast.
     */
    public void getChargeTeacherInfo(String studentId) {
        mUserRepository.getChargeTeacherInfo(mLt, studentId, new RetrofitCallback<ChargeTeacherInfo>() {
            @Override
            public void onSuccess(ResultModel<ChargeTeacherInfo> result) {
                if (!isAttached()) return;

                getView().stopDialogLoading();
                getView().getChargeTeacherInfoSuccess(result.getData());
            }

            @Override
            public void onFailed(ErrorModel errorInfo) {
                if (!isAttached()) return;

                getView().stopDialogLoading();
                getView().getChargeTeacherInfoFailed();
            }
        });
    }

    /**
     * Sends the request body as given, with the same loading and callback pattern as changeLeave.
     */
    public void addNewLeave(NewLeaveRequestBody newLeaveRequestBody) {
        getView().startDialogLoading();
        mOAManageRepository.addNewLeave(mLt, newLeaveRequestBody, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel result) {
                if (!isAttached()) return;

                getView().stopDialogLoading();
                getView().addNewLeaveSuccess();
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
