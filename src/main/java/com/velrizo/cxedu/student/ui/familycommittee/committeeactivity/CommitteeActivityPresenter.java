/*
 * Fetches committee activity data through OAManageSource for both list fragments. It offers two
 * paged list calls, one regular and one for managers, and a call that reports an activity as
 * known. Every request carries the lifecycle transformer mLt that was passed in at construction.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivity;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

public class CommitteeActivityPresenter extends BaseRefreshLoadPresenter <ICommitteeActivityView>{

    /**
     * Supplied by the fragment so that each request is tied to the fragment's lifecycle.
     */
    private LifecycleTransformer mLt;
    private OAManageSource mOAManageRepository;

    public CommitteeActivityPresenter(LifecycleTransformer lt, OAManageSource OAManageRepository) {
        mLt = lt;
        mOAManageRepository = OAManageRepository;
    }

    public void getCommitteeActivity(String gradeClassId,int page,boolean isClear){
        // Paged results go through the base presenter's generateCallback, with isClear passed
        // along unchanged.
        mOAManageRepository.familyCommitteeGetActivityList(mLt,page,gradeClassId,generateCallback(isClear));
    }

    public void getCommitteeManageActivity(String gradeClassId, int page, boolean isClear) {
        mOAManageRepository.familyCommitteeGetActivityManageList(mLt,page,gradeClassId,generateCallback(isClear));
    }

    public void readCommitteeActivity(String committeeActivityId,int position){
        // The loading dialog opens before the request is sent and is closed in both the success
        // and the failure callback.
        getView().startDialogLoading();
        mOAManageRepository.familyCommitteeActivityKnown(mLt, committeeActivityId, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                // A response that arrives after the view detaches is dropped, so no view method is
                // called.
                if (!isAttached()){
                    return;
                }
                getView().stopDialogLoading();
                getView().readSuccess(position);
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()){
                    return;
                }
                getView().stopDialogLoading();
                // The error is shown to the user as the text from its toString.
                getView().showToast(errorModel.toString());
            }
        });
    }
}
