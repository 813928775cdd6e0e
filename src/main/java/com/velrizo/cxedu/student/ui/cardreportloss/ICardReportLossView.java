/*
 * Callbacks the presenter uses to return card-list results and report or cancel outcomes to the
 * screen, on top of the base and loading views.
 */
package com.velrizo.cxedu.student.ui.cardreportloss;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.accountpay.CardInfo;

import java.util.List;

public interface ICardReportLossView extends IBaseView, ILoadView {

    void getCardInfoFailed();

    void getCardInfoSuccess(List<CardInfo> cardInfoList);

    void reportSuccess();

    void cancelSuccess();
}
