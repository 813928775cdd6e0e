/*
 * Loads a leave record, deletes a leave and deletes one of its trace entries through
 * OAManageRepository, reporting each outcome to an IStudentLeaveDetailView. Each request shows the
 * dialog loader (the load only when asked), and each callback on an attached view stops it.
 * Callbacks return early once the view is detached, since a reply can land after the screen is
 * gone.
 */
package com.velrizo.cxedu.student.ui.leave.studentleavedetail;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.leave.LeaveDetail;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class StudentLeaveDetailPresenter extends BasePresenter<IStudentLeaveDetailView> {

    /**
     * Lifecycle transformer handed to every repository call, tying each request to the owner's
     * lifecycle.
     */
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public StudentLeaveDetailPresenter(LifecycleTransformer lt, OAManageRepository oaManageRepository) {
        mLt = lt;
        mOAManageRepository = oaManageRepository;
    }

    /**
     * 获取请假详情
     *
     * @param showDialog 是否显示对话框
     */
    public void getLeaveDetail(String id, boolean showDialog) {
        if (showDialog) {
            getView().startDialogLoading();
        }
        // stopDialogLoading runs in both callbacks whether or not showDialog started the loader.
        mOAManageRepository.getLeaveDetail(mLt, id, new RetrofitCallback<LeaveDetail>() {
            @Override
            public void onSuccess(ResultModel<LeaveDetail> result) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().getLeaveDetailSuccess(result.getData());
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().getLeaveDetailFailed();
            }
        });
    }

    /**
     * 删除请假
     */
    public void delete(String id) {
        // delete calls getView() before any request is made, so it must only be called while a
        // view is attached.
        getView().startDialogLoading();
        mOAManageRepository.deleteLeaveInfo(mLt, id, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel result) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().deleteLeaveInfoSuccess();
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                // Failures show as a toast of the error's toString text; no retry is made.
                getView().showToast(error.toString());
            }
        });
    }

    /**
     * 删除请假跟踪记录
     */
    public void deleteTrace(String id, int position) {
        getView().startDialogLoading();
        mOAManageRepository.deleteLeaveTraceInfo(mLt, id, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel result) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                // position is captured from the call and handed back unchanged, so the view can
                // remove the matching trace row.
                getView().deleteLeaveTraceInfoSuccess(position);
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().showToast(error.toString());
            }
        });
    }

}
