/*
 * Fetches one day's consumption detail from the account-pay repository and passes the outcome to
 * an IConsumptionDetailView. Each request shows a loading dialog at once. Both callbacks first
 * check that a view is still attached, then close the dialog and hand over either the payload or a
 * failure signal.
 */
package com.velrizo.cxedu.student.ui.consumption.consumptiondetail;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionOneDayDetail;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.AccountPayRepository;

public class ConsumptionDetailPresenter extends BasePresenter<IConsumptionDetailView> {
    public LifecycleTransformer mLt;
    public AccountPayRepository mAccountPayRepository;

    public ConsumptionDetailPresenter(LifecycleTransformer lt,
                                      AccountPayRepository accountPayRepository) {
        this.mLt = lt;
        this.mAccountPayRepository = accountPayRepository;
    }

    public void getDayConsumptionDetail(String cardUserId, String spendDay) {
        // getView() is used here without a check, so a view must be attached before this method is
        // called.
        getView().startDialogLoading();
        mAccountPayRepository.getConsumptionOneDayDetail(mLt, cardUserId, spendDay, new RetrofitCallback<ConsumptionOneDayDetail>() {
            @Override
            public void onSuccess(ResultModel<ConsumptionOneDayDetail> resultModel) {
                // Once the view is detached, the callback returns without touching it, so a reply
                // that arrives after the screen closes is dropped.
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // resultModel.getData() may be null, and the view treats that as empty data.
                getView().getDayConsumptionDetailSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getDayConsumptionDetailFailed();
            }
        });
    }
}
