/*
 * Fetches the paged fund list and the class balance for ICostListDetailView, binding both requests
 * to the screen's lifecycle transformer. List responses go through the base presenter's
 * generateCallback, which receives the refresh flag. A balance success goes straight to the view,
 * while a balance failure goes to the base refreshLoad path instead.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costlistdetail;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.enity.familycommittee.ClassBalance;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class CostListDetailPresenter extends BaseRefreshLoadPresenter<ICostListDetailView> {
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public CostListDetailPresenter(LifecycleTransformer lt, OAManageRepository OAManageRepository) {
        mLt = lt;
        mOAManageRepository = OAManageRepository;
    }

    public void getListDetail(String gradeClassId, int pageNum, boolean isRefresh) {
        // pageNum and isRefresh are forwarded unchanged, and a fresh callback is built for each
        // call.
        mOAManageRepository.getFundDetailList(mLt, gradeClassId, pageNum, generateCallback(isRefresh));
    }

    public void getBalance(String gradeClassId) {
        mOAManageRepository.getBalance(mLt, gradeClassId, new RetrofitCallback<ClassBalance>() {
            @Override
            public void onSuccess(ResultModel<ClassBalance> resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().getBalanceSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                // A failed balance request never reaches getBalanceSuccess, so the balance text
                // keeps its previous value.
                refreshLoad(null, false, true);
            }
        });
    }
}
