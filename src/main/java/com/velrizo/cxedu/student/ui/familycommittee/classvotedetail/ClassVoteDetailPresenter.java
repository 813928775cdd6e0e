/*
 * Runs the class vote requests for the detail screen through the OA repository: it loads one
 * vote's detail for the current user and submits the chosen option ids. Each request starts the
 * view's dialog loading. Its callback stops the loading and hands the view either the data or an
 * error text. A successful vote requests the detail again, so the screen redraws with the user's
 * new voted status. getView is called before each request is sent, so the view must already be
 * attached.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classvotedetail;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.familycommittee.ClassVoteDetail;
import com.velrizo.cxedu.student.enity.familycommittee.VotingRequestBody;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class ClassVoteDetailPresenter extends BasePresenter<IClassVoteDetailView> {

    private OAManageRepository mOAManageRepository;
    private LifecycleTransformer mLt;

    public ClassVoteDetailPresenter(LifecycleTransformer mLt,
                                    OAManageRepository OAManageRepository) {
        this.mOAManageRepository = OAManageRepository;
        this.mLt = mLt;
    }

    public void getVoteListDetail(String parentVoteId) {
        getView().startDialogLoading();
        // The current user's id goes with the vote id, and mLt ties the request to the screen's
        // lifecycle.
        mOAManageRepository.getVoteDetailList(mLt, parentVoteId, App.getCurrentUser().getUserId(), new RetrofitCallback<ClassVoteDetail>() {
            @Override
            public void onSuccess(ResultModel<ClassVoteDetail> resultModel) {
                // A response that arrives after the view has detached is ignored, so a finished
                // screen is never updated.
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().getVoteDetailListSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });

    }

    public void voting(String parentVoteId, List<String> choices) {
        getView().startDialogLoading();
        VotingRequestBody votingRequestBody = new VotingRequestBody();
        votingRequestBody.setParentVoteDetailsIds(choices);
        votingRequestBody.setParentVoteId(parentVoteId);
        mOAManageRepository.voting(mLt, votingRequestBody, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                if (!isAttached()) return;
                // Loading is not stopped here: the reload starts its own loading, and its
                // callbacks stop it once the refreshed detail has updated the button.
                getVoteListDetail(parentVoteId);
                getView().showToast(R.string.notice_vote_success);
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                // The error text shown is the ErrorModel's toString.
                getView().showToast(errorModel.toString());
            }
        });
    }
}
