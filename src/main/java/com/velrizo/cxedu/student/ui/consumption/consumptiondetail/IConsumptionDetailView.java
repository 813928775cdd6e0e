/*
 * Callbacks the consumption detail presenter uses to deliver a one-day detail result, or a
 * failure, to its screen, alongside the shared base and loading-view operations.
 */
package com.velrizo.cxedu.student.ui.consumption.consumptiondetail;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionOneDayDetail;

public interface IConsumptionDetailView extends IBaseView, ILoadView {
    void getDayConsumptionDetailSuccess(ConsumptionOneDayDetail consumptionOneDayDetail);

    void getDayConsumptionDetailFailed();
}
