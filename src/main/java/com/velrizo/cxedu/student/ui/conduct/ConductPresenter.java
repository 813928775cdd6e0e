/*
 * Sends ConductActivity's two requests to the repository and hands the results back to the view.
 * getStudentConductScore opens the dialog loading and fetches the score. getConductRecord fetches
 * one page of records, using a callback from generateCallback that closes the dialog and passes
 * the page, or the failure, on to refreshLoad. Every callback first checks isAttached and does
 * nothing once the view is detached.
 */
package com.velrizo.cxedu.student.ui.conduct;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class ConductPresenter extends BaseRefreshLoadPresenter<IConductView> {

    private Context mContext;
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public ConductPresenter(
            Context context,
            LifecycleTransformer lifecycleTransformer,
            OAManageRepository oaManageRepository
    ) {
        mContext = context;
        mLt = lifecycleTransformer;
        mOAManageRepository = oaManageRepository;
    }

    public void getConductRecord(
            int page,
            String keyword,
            String registerId,
            String schoolId,
            String studentId,
            String typeId,
            boolean isRefresh
    ) {
        // Arguments are forwarded in the order they arrive, with the lifecycle transformer first.
        mOAManageRepository.conductGetRecord(
                mLt,
                page,
                keyword,
                registerId,
                schoolId,
                studentId,
                typeId,
                generateCallback(isRefresh)
        );
    }

    @Override
    protected <T> RetrofitCallback<PageModel<T>> generateCallback(boolean isRefresh) {
        return new RetrofitCallback<PageModel<T>>() {
            @Override
            public void onSuccess(ResultModel<PageModel<T>> resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // true marks a successful load for refreshLoad.
                ConductPresenter.this.refreshLoad(resultModel.getData(), true, isRefresh);
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // With no rows shown, refreshLoad gets null data and false. With rows already
                // shown, they are kept, the error text is toasted, and finishRefreshLoad ends the
                // refresh or load in progress.
                if (getView().isDataEmpty()) {
                    ConductPresenter.this.refreshLoad(null, false, isRefresh);
                } else {
                    getView().showToast(errorModel.toString());
                    getView().finishRefreshLoad(isRefresh);
                }
            }
        };
    }

    public void getStudentConductScore(String studentId, String typeId, String conductTypeId) {
        getView().startDialogLoading();
        // conductTypeId goes first here even though the caller passes it last; the repository
        // takes conductTypeId, then studentId, then typeId.
        mOAManageRepository.conductGetScore(
                mLt,
                conductTypeId,
                studentId,
                typeId,
                new RetrofitCallback<Double>() {
                    @Override
                    public void onSuccess(ResultModel<Double> resultModel) {
                        if (!isAttached()) {
                            return;
                        }
                        // The dialog stays open on success; it closes when the first record page
                        // callback runs.
                        getView().getConductScoreSuccess(resultModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        // On failure the dialog is closed here, because getConductScoreSuccess
                        // never runs and so no list load follows.
                        getView().stopDialogLoading();
                        getView().getDataFailed();
                    }
                }
        );
    }
}
