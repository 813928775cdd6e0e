/*
 * Runs the two account queries for the recharge screen through AccountPayRepository and passes the
 * results to the attached view. Every repository call gets the same LifecycleTransformer supplied
 * at construction. Callbacks return early when the view is no longer attached, so a screen closed
 * mid-request gets no updates.
 */
package com.velrizo.cxedu.student.ui.consumption.consumptionrecharge;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.accountpay.AccountBalance;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionRecord;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.AccountPayRepository;

import java.util.List;

public class ConsumptionRechargePresenter extends BasePresenter<IConsumptionRechargeView> {
    private LifecycleTransformer mLt;
    private AccountPayRepository mAccountPayRepository;

    public ConsumptionRechargePresenter(LifecycleTransformer lt, AccountPayRepository accountPayRepository) {
        mLt = lt;
        mAccountPayRepository = accountPayRepository;
    }

    /**
     * A failure here only shows a toast; unlike the record query, it does not change the page's
     * load state.
     */
    public void getBalance(String studentNumber) {
        mAccountPayRepository.getCardBalanceAndWaitingReceive(mLt, studentNumber, new RetrofitCallback<AccountBalance>() {
            @Override
            public void onSuccess(ResultModel<AccountBalance> resultModel) {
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
                getView().showToast(errorModel.toString());
            }
        });
    }

    /**
     * Opens the loading dialog before the request, and both callbacks close it if the view is
     * still attached. On failure the view gets a toast first and then getConsumptionRecordFailed.
     */
    public void getConsumptionRecord(String startTime, String studentNumber, String searchKey) {
        getView().startDialogLoading();
        mAccountPayRepository.getDayConsumptionRecord(mLt,
                startTime,
                studentNumber,
                searchKey,
                new RetrofitCallback<List<ConsumptionRecord>>() {
                    @Override
                    public void onSuccess(ResultModel<List<ConsumptionRecord>> resultModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        // The data may be null; the view treats null the same as an empty list.
                        getView().getConsumptionRecordSuccess(resultModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        getView().showToast(errorModel.toString());
                        getView().getConsumptionRecordFailed();
                    }
                });
    }
}
