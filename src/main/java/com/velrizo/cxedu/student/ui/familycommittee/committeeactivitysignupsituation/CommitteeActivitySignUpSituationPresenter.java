/*
 * Requests one committee activity's sign-up list from OAManageSource and passes the result to the
 * view. The loading dialog opens before the request and is closed in both callbacks before the
 * view hears the outcome. Each callback returns early if the view has detached.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivitysignupsituation;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivitySignUpSituation;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

public class CommitteeActivitySignUpSituationPresenter extends BasePresenter<ICommitteeActivitySignUpSituationView> {

    private LifecycleTransformer mLt;
    private OAManageSource mOAManageRepository;

    public CommitteeActivitySignUpSituationPresenter(LifecycleTransformer lifecycleTransformer,
                                               OAManageSource OAManageRepository) {
        mLt = lifecycleTransformer;
        mOAManageRepository = OAManageRepository;
    }

    /**
     * Fetches the sign-up list despite the method's name; the id is passed as given, including
     * null.
     */
    public void getReadSituationList(String familyCommitteeActivityId) {
        getView().startDialogLoading();
        mOAManageRepository.familyCommitteeGetActivitySignUpSituationList(mLt,familyCommitteeActivityId, new RetrofitCallback<List<CommitteeActivitySignUpSituation>>() {
            @Override
            public void onSuccess(ResultModel<List<CommitteeActivitySignUpSituation>> model) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // model.getData() may be null; the activity treats null the same as an empty list.
                getView().getSignUpSituationListSuccess(model.getData());
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // No error detail is passed on; the view shows its general load error.
                getView().getSignUpSituationListFailed();
            }
        });
    }
}
