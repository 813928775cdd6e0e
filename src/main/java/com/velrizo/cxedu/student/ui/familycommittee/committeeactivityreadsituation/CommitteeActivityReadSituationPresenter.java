/*
 * Loads the read-situation list for one activity id through OAManageSource and hands the outcome
 * to the view. Dialog loading starts before the request, and each callback stops it before passing
 * on the data or the failure. Both callbacks return early once the view is no longer attached, so
 * a screen that has gone away gets no calls.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivityreadsituation;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityReadSituation;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

public class CommitteeActivityReadSituationPresenter extends BasePresenter<ICommitteeActivityReadSituationView> {
    private LifecycleTransformer mLt;
    // 数据源
    private OAManageSource mOAManageRepository;

    public CommitteeActivityReadSituationPresenter(LifecycleTransformer lifecycleTransformer,
                                                   OAManageSource repository) {
        this.mLt = lifecycleTransformer;
        this.mOAManageRepository = repository;
    }

    public void getReadSituationList(String activityId) {
        // getView() is used here without an isAttached check, so onAttach must already have been
        // called before this method runs.
        getView().startDialogLoading();
        mOAManageRepository.familyCommitteeGetActivityReadSituationList(mLt,
                activityId, new RetrofitCallback<List<CommitteeActivityReadSituation>>() {
                    @Override
                    public void onSuccess(ResultModel<List<CommitteeActivityReadSituation>> model) {
                        if (!isAttached()) {
                            return;
                        }

                        getView().stopDialogLoading();
                        // model.getData() is passed on as is, even when null; the view turns null
                        // or empty into its empty state.
                        getView().getReadSituationListSuccess(model.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }

                        getView().stopDialogLoading();
                        // The error model is not passed on, so the view cannot tell one failure
                        // from another.
                        getView().getReadSituationListFailed();
                    }
                });
    }

}
