/*
 * Presenter for the recharge screen that makes each pay request through AccountPayRepository and
 * passes the results back to IRechargeView. Every callback first checks isAttached and does
 * nothing if the view is gone. It then stops the loading dialog and forwards the data or shows the
 * error text. The order-creating methods carry payCallWay through the request untouched so the
 * view can pick a native or H5 flow. getPayIsSuccess is the status query the view calls after any
 * payment SDK returns.
 */
package com.velrizo.cxedu.student.ui.consumption.recharge;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.accountpay.AccountPayWay;
import com.velrizo.cxedu.student.enity.accountpay.AliPayOrderParams;
import com.velrizo.cxedu.student.enity.accountpay.UnionPayOrderParams;
import com.velrizo.cxedu.student.enity.accountpay.WXPayOrderParams;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.AccountPayRepository;

import java.util.List;

public class RechargePresenter extends BasePresenter<IRechargeView> {

    /**
     * Lifecycle transformer handed to every repository call.
     */
    private LifecycleTransformer mLt;
    private AccountPayRepository mAccountPayRepository;

    public RechargePresenter(LifecycleTransformer lt, AccountPayRepository accountPayRepository) {
        mLt = lt;
        mAccountPayRepository = accountPayRepository;
    }

    /**
     * 获取支付方式列表
     */
    public void getPayWays() {
        // Loading starts before the request, and each callback stops it.
        getView().startDialogLoading();
        mAccountPayRepository.getPayWays(mLt, new RetrofitCallback<List<AccountPayWay>>() {
            @Override
            public void onSuccess(ResultModel<List<AccountPayWay>> resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // A null or empty list is passed on as is; the view decides what to do with it.
                getView().getPayWaysSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // The error text is shown first, then the view disables recharging.
                getView().showToast(errorModel.toString());
                getView().getPayWaysFailed();
            }
        });
    }

    /**
     * 支付宝支付创建订单
     */
    public void aliPayCreateOrder(String classId, int amount, String paymentMerchantId, String platform, final String payCallWay) {
        mAccountPayRepository.alipay(mLt, classId, amount, paymentMerchantId, platform, new RetrofitCallback<AliPayOrderParams>() {
            @Override
            public void onSuccess(ResultModel<AliPayOrderParams> resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // payCallWay is returned exactly as it was passed in, together with the order
                // data.
                getView().getAliPayOrderParamSuccess(resultModel.getData(), payCallWay);
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }

    /**
     * 微信支付创建订单
     */
    public void wechatPayCreateOrder(String appid, String classId, int amount, String paymentMerchantId, String platform,
                                     final String payCallWay) {
        getView().startDialogLoading();
        // Unlike the other two channels, an app id is sent with this order.
        mAccountPayRepository.wechatPay(mLt, appid, classId, amount, paymentMerchantId, platform, new RetrofitCallback<WXPayOrderParams>() {
            @Override
            public void onSuccess(ResultModel<WXPayOrderParams> resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getWXPayOrderParamSuccess(resultModel.getData(), payCallWay);
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }

    /**
     * 银联支付创建订单
     */
    public void unionPayCreateOrder(String classId, int amount, String paymentMerchantId, String platform, final String payCallWay) {
        // The order data returned here carries the tn that the view passes to the union SDK.
        mAccountPayRepository.unionPay(mLt, classId, amount, paymentMerchantId, platform, new RetrofitCallback<UnionPayOrderParams>() {
            @Override
            public void onSuccess(ResultModel<UnionPayOrderParams> resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getUnionPayOrderParamSuccess(resultModel.getData(), payCallWay);
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }


    /**
     * 查询订单支付状态
     */
    public void getPayIsSuccess(String orderId) {
        getView().startDialogLoading();
        mAccountPayRepository.getPayIsSuccess(mLt, orderId, new RetrofitCallback<Integer>() {
            @Override
            public void onSuccess(ResultModel<Integer> resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // A data value of 1 shows the success message; any other value, such as 0, shows
                // the failure message. The view then receives the raw value.
                getView().showToast(resultModel.getData() == 1 ? R.string.notice_pay_success : R.string.notice_pay_failed);
                getView().getPayIsSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // A failed status query does not call the view's getPayIsSuccess, so mOrderId
                // stays set in the view.
                getView().showToast(errorModel.toString());
            }
        });
    }

}
