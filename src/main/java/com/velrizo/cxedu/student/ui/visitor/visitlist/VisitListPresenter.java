/*
 * Loads paged visit records for a list screen and marks single records as read, passing results to
 * the attached view. Each request goes through the shared data source with the lifecycle
 * transformer given at construction. Every callback returns early once the view is detached. Paged
 * results feed the base class's refreshLoad, which receives the page, a success flag and whether
 * this was a refresh.
 */
package com.velrizo.cxedu.student.ui.visitor.visitlist;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.enity.visit.VisitBody;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

public class VisitListPresenter extends BaseRefreshLoadPresenter<IVisitListView> {

    private LifecycleTransformer mLt;

    private OAManageSource mOAManageRepository;

    public VisitListPresenter(LifecycleTransformer lt, OAManageSource OAManageRepository) {
        mLt = lt;
        mOAManageRepository = OAManageRepository;
    }

    /**
     * keyType picks which page of the response body is shown: 0 takes the ordinary visit page, and
     * any other value takes the parents' meeting page.
     */
    public void getPageData(final int keyType, final int page, int size, final boolean isRefresh) {
        mOAManageRepository.visitGetPage(mLt, keyType, page, size, new RetrofitCallback<VisitBody>() {
            @Override
            public void onSuccess(ResultModel<VisitBody> resultModel) {
                if (!isAttached())
                    return;
                VisitBody data = resultModel.getData();
                if (data != null) {
                    if (keyType == 0) {
                        refreshLoad(data.getOrdinaryVisitPageVoPageResult(), true, isRefresh);
                    } else {
                        refreshLoad(data.getParentsMeetingPageVoPageResult(), true, isRefresh);
                    }
                } else {
                    // A response with no body still counts as a success, just with no page.
                    refreshLoad(null, true, isRefresh);
                }
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached())
                    return;
                // Only when nothing is on screen does a failure go through refreshLoad with the
                // failed flag. Otherwise the rows already loaded stay, and the user gets a toast
                // and the refresh or load spinner is ended.
                if (getView().isDataEmpty()) {
                    refreshLoad(null, false, isRefresh);
                } else {
                    getView().showToast(errorModel.toString());
                    getView().finishRefreshLoad(isRefresh);
                }
            }
        });
    }

    public void visitConfirmRead(int type, String id, final int position) {
        getView().startDialogLoading();
        mOAManageRepository.visitConfirmRead(mLt, type, id, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                if (!isAttached())
                    return;
                getView().stopDialogLoading();
                // position tells the view which row was confirmed.
                getView().visitConfirmReadSuccess(position);
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached())
                    return;
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }
}
