/*
 * Fetches the combined list of committee members and ordinary people for one grade class and hands
 * it to the attached view, with a blocking loading dialog shown while the request runs. The
 * repository call is bound to the lifecycle transformer given at construction. Each callback
 * returns early once the view has detached, so a late response never touches a screen that is
 * gone.
 */
package com.velrizo.cxedu.student.ui.familycommittee.memeberwithnormal;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.familycommittee.MemberAndNormalPerson;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

public class MemberWithNormalPresenter extends BasePresenter<IMemberWithNormalView> {


    private LifecycleTransformer mLt;

    private OAManageSource mOAManageRepository;

    public MemberWithNormalPresenter(LifecycleTransformer lt, OAManageSource repository) {
        mLt = lt;
        mOAManageRepository = repository;
    }

    /**
     * Opens the dialog before the request. Both the success and the failure path close it, so it
     * clears however the call ends while the view is attached.
     */
    public void getMemberWithNormalList(String gradeClassId) {
        getView().startDialogLoading();
        mOAManageRepository.getPersonAndMemberList(mLt, gradeClassId, new RetrofitCallback<List<MemberAndNormalPerson>>() {
            @Override
            public void onSuccess(ResultModel<List<MemberAndNormalPerson>> resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getMemberWithNormalListSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getMemberWithNormalListFailed();
            }
        });
    }
}
