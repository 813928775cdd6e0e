/*
 * Sends a new or edited leave request and looks up charge-teacher details, reporting each outcome
 * back to an IAddNewLeaveView. Every method passes its arguments, plus the shared lifecycle
 * transformer, to a repository along with a RetrofitCallback. Each callback returns early when no
 * view is attached; otherwise it closes the loading dialog and calls the matching success or
 * failure method on the view. Leave submission and editing open the loading dialog before the
 * request, so the view must be attached when they are called.
 */
package com.velrizo.cxedu.student.ui.addnewleave;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.ChargeTeacherInfo;
import com.velrizo.cxedu.student.enity.leave.NewLeave;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;
import com.velrizo.cxedu.student.http.repository.UserRepository;

public class AddNewLeavePresenter extends BasePresenter<IAddNewLeaveView> {

    /**
     * Lifecycle transformer handed to every repository call, so each request stream is bound to
     * the lifecycle that produced it.
     */
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;
    private UserRepository mUserRepository;

    public AddNewLeavePresenter(LifecycleTransformer lt,
                                OAManageRepository OAManageRepository,
                                UserRepository userRepository){
        this.mLt = lt;
        this.mOAManageRepository = OAManageRepository;
        this.mUserRepository = userRepository;
    }

    /**
     * Submits a new leave request. All eleven values go to the repository unchanged, and timeSize
     * is the only numeric one.
     */
    public void addNewLeave(String leaveType,
                            String startTime,
                            String endTime,
                            String reason,
                            String address,
                            String phone,
                            String teachId,
                            String classId,
                            String remark,
                            int timeSize,
                            String stampIds
                            ){
        getView().startDialogLoading();
        mOAManageRepository.addNewLeave(mLt,
                leaveType,
                startTime,
                endTime,
                reason,
                address,
                phone,
                teachId,
                classId,
                remark,
                timeSize,
                stampIds,
                new RetrofitCallback<NewLeave>() {
                    @Override
                    public void onSuccess(ResultModel<NewLeave> resultModel) {
                        // The response can arrive after the view has detached; returning here
                        // avoids calling into a view that is gone.
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        getView().addNewLeaveSuccess();
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        // The toast text is whatever ErrorModel's toString renders.
                        getView().showToast(errorModel.toString());
                    }
                }
        );
    }

    /*
     * description:修改请假
     * param: leaveId  请假id
     * param: leaveType  请假类型
     * param: startTime 开始时间
     * param: endTime 结束时间
     * param: timeSize 时长
     * return
     */
    public void changeLeave(String leaveId, String leaveType, String startTime, String endTime, int timeSize) {
        getView().startDialogLoading();
        // The callback is a raw RetrofitCallback, so the success payload is ignored and only the
        // fact of success reaches the view.
        mOAManageRepository.changeLeaveInfo(mLt,  leaveId,leaveType,startTime, endTime, timeSize,new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel data) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().changeLeaveSuccess();
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }

    /**
     * des:根据教师id获取班主任信息
     * @param teachId 教师id
     */
    public void getChargeTeacherInfo(String teachId) {
        // No loading dialog is opened here, but both branches call stopDialogLoading. On success
        // the view receives data.getData(), the payload unwrapped from the result model. On
        // failure it gets a bare notification with no error detail, unlike the toast the other two
        // requests show.
        mUserRepository.getChargeTeacherInfo(mLt,teachId, new RetrofitCallback<ChargeTeacherInfo>() {
            @Override
            public void onSuccess(ResultModel<ChargeTeacherInfo> data) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getChargeTeacherInfoSuccess(data.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getChargeTeacherInfoFailed();
            }
        });
    }
}
