/*
 * Runs the card requests for the report-loss screen and hands the results back to its view. Each
 * method first starts the view's loading dialog, then calls the account-pay repository with the
 * lifecycle transformer. In the callback it stops the dialog before reporting success or failure.
 * Every callback returns early when no view is attached, so a reply that arrives after the screen
 * is gone touches nothing. Fetch failures go to getCardInfoFailed, while report and cancel
 * failures are shown as a toast of the error model's text.
 */
package com.velrizo.cxedu.student.ui.cardreportloss;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.accountpay.CardInfo;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.AccountPayRepository;

import java.util.List;

public class CardReportLossPresenter extends BasePresenter<ICardReportLossView> {

    private AccountPayRepository mAccountPayRepository;
    private LifecycleTransformer mLt;

    public CardReportLossPresenter(LifecycleTransformer lifecycleTransformer,
                                   AccountPayRepository accountPayRepository) {
        mLt = lifecycleTransformer;
        mAccountPayRepository = accountPayRepository;
    }

    /**
     * studentIds is the comma-joined list built by the activity; an empty string is passed through
     * unchanged.
     */
    public void getCardInfo(String studentIds) {
        getView().startDialogLoading();
        mAccountPayRepository.getUserAllCardInfo(mLt, studentIds, new RetrofitCallback<List<CardInfo>>() {
            @Override
            public void onSuccess(ResultModel<List<CardInfo>> resultModel) {
                if (!isAttached()) return;

                getView().stopDialogLoading();
                // The list may be null or empty; the view decides how to show that.
                getView().getCardInfoSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;

                getView().stopDialogLoading();
                getView().getCardInfoFailed();
            }
        });
    }

    public void reportLoss(String cardNo, int cardType) {
        getView().startDialogLoading();
        // The fixed 3 and the caller's card type are passed to the repository unchanged; a raw
        // callback is used because the response body is never read.
        mAccountPayRepository.reportCardLoss(mLt, 3, cardNo, cardType, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                if (!isAttached()) return;

                getView().stopDialogLoading();
                getView().reportSuccess();
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;

                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }

    public void cancelLoss(String cardNo) {
        getView().startDialogLoading();
        mAccountPayRepository.cancelCardLoss(mLt,  cardNo, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().cancelSuccess();
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;

                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }
}
