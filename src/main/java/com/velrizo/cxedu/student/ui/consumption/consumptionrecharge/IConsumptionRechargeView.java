/*
 * Callbacks the presenter uses to hand query results to the recharge screen, added to the shared
 * base and loading-view contracts.
 */
package com.velrizo.cxedu.student.ui.consumption.consumptionrecharge;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.accountpay.AccountBalance;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionRecord;

import java.util.List;

public interface IConsumptionRechargeView extends IBaseView, ILoadView {
    void getBalanceSuccess(AccountBalance accountBalance);

    void getConsumptionRecordSuccess(List<ConsumptionRecord> recordList);

    /**
     * Carries no error detail, because the presenter sends the message separately as a toast.
     */
    void getConsumptionRecordFailed();
}
