/*
 * Defines the view contract for the recharge record screen; it combines the paging view and load
 * view contracts.
 */
package com.velrizo.cxedu.student.ui.consumption.rechargerecord;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface IRechargeRecordView extends IBasePageView, ILoadView {

}
