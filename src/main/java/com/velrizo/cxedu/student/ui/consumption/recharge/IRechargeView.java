/*
 * Callbacks the recharge presenter uses to hand results back to the screen. They carry the list of
 * pay ways, the order parameters for each of three payment channels together with the call way
 * chosen for that channel, and the final payment status.
 */
package com.velrizo.cxedu.student.ui.consumption.recharge;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.accountpay.AccountPayWay;
import com.velrizo.cxedu.student.enity.accountpay.AliPayOrderParams;
import com.velrizo.cxedu.student.enity.accountpay.UnionPayOrderParams;
import com.velrizo.cxedu.student.enity.accountpay.WXPayOrderParams;

import java.util.List;

public interface IRechargeView extends IBaseView, ILoadView {

    void getPayWaysSuccess(List<AccountPayWay> accountPayWays);

    void getPayWaysFailed();

    void getWXPayOrderParamSuccess(WXPayOrderParams wxPayOrderParams, String payCallWay);

    void getAliPayOrderParamSuccess(AliPayOrderParams aliPayOrderParams, String payCallWay);

    void getPayIsSuccess(Integer status);

    void getUnionPayOrderParamSuccess(UnionPayOrderParams unionPayOrderParams, String payCallWay);
}
