/*
 * Declares the account and card payment operations: balance, payment channels, three payment
 * flows, payment status, card list, consumption and recharge history, and card loss. Every method
 * returns void and delivers its result through the RetrofitCallback, typed with the expected
 * payload. The LifecycleTransformer binds each request to the caller's lifecycle. Most methods
 * also take a cookie string; getPayWays, alipay and reportCardLoss do not.
 */
package com.velrizo.cxedu.student.http.source;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.enity.accountpay.AccountBalance;
import com.velrizo.cxedu.student.enity.accountpay.AccountPayWay;
import com.velrizo.cxedu.student.enity.accountpay.CardInfo;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionOneDayDetail;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionRecord;
import com.velrizo.cxedu.student.enity.accountpay.RechargeRecord;
import com.velrizo.cxedu.student.enity.accountpay.UnionPayOrderParams;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.PageModel;

import java.util.List;

public interface AccountPaySource {

    /**
     * The balance arrives as a single AccountBalance object through the callback.
     */
    void getCardBalanceAndWaitingReceive(LifecycleTransformer lifecycle,
                                         String cookie,
                                         RetrofitCallback<AccountBalance> callback);

    void getPayWays(LifecycleTransformer lifecycle, RetrofitCallback<List<AccountPayWay>> callback);

    /**
     * The raw callback declares no payload type. The amount is a float here and in wechatPay,
     * while unionPay takes an int.
     */
    void alipay(LifecycleTransformer lifecycle, String orderNo, float amount, String payType, String clientType, RetrofitCallback callback);

    void wechatPay(LifecycleTransformer lifecycle, String cookie, String orderNo, float amount, String payType, String clientType, RetrofitCallback callback);

    /**
     * Reports payment status as a bare Integer, and this interface gives its values no meaning.
     */
    void getPayIsSuccess(LifecycleTransformer lifecycle, String cookie, RetrofitCallback<Integer> callback);

    /**
     * Unlike the other two payment flows, this one has no order number and returns
     * UnionPayOrderParams.
     */
    void unionPay(LifecycleTransformer lifecycle, String cookie, int amount, String payType, String clientType, RetrofitCallback<UnionPayOrderParams> callback);

    void getUserAllCardInfo(LifecycleTransformer lifecycle, String cookie, RetrofitCallback<List<CardInfo>> callback);

    /**
     * Queries one card for one day, with the card number and the day both passed as strings.
     */
    void getDayConsumptionRecord(LifecycleTransformer lifecycle, String cookie, String cardNumber, String dayOfMonth, RetrofitCallback<List<ConsumptionRecord>> callback);

    /**
     * page selects which page of recharge records the PageModel holds.
     */
    void getRechargeRecordList(LifecycleTransformer lifecycle, String cookie, int page, RetrofitCallback<PageModel<RechargeRecord>> callback);

    void getConsumptionOneDayDetail(LifecycleTransformer lifecycle, String cookie, String dayOfMonth, RetrofitCallback<ConsumptionOneDayDetail> callback);

    /**
     * Identifies the user by an int userId, a postQuery string and sex rather than by the cookie
     * that cancelCardLoss uses.
     */
    void reportCardLoss(LifecycleTransformer lifecycle, int userId, String postQuery, int sex, RetrofitCallback callback);

    void cancelCardLoss(LifecycleTransformer lifecycle, String cookie, RetrofitCallback callback);
}
