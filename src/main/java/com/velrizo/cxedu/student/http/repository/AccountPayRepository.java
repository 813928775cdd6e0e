/*
 * Turns each account and payment request into a RequestParams map: card balance, consumption and
 * recharge history, pay channels, order status, card loss and its cancellation. Each map goes to
 * the shared RetrofitManager.call together with AccountPayApi, the caller's lifecycle transformer
 * and the callback. No method here reads the result; choosing the endpoint, sending the request
 * and delivering the reply are left to RetrofitManager. One instance is kept in a static field and
 * reached through getInstance, and it holds the RetrofitManager taken from the first Context it
 * was given.
 */
package com.velrizo.cxedu.student.http.repository;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.enity.accountpay.AccountBalance;
import com.velrizo.cxedu.student.enity.accountpay.AccountPayWay;
import com.velrizo.cxedu.student.enity.accountpay.CardInfo;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionOneDayDetail;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionRecord;
import com.velrizo.cxedu.student.enity.accountpay.RechargeRecord;
import com.velrizo.cxedu.student.enity.accountpay.UnionPayOrderParams;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.RetrofitManager;
import com.velrizo.cxedu.student.http.api.AccountPayApi;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.source.AccountPaySource;

import java.util.List;

public class AccountPayRepository implements AccountPaySource {
    /**
     * Shared instance, created on the first getInstance call and never replaced afterwards.
     */
    private static AccountPayRepository mRepository;
    private RetrofitManager mRetrofitManager;
    private Context mContext;

    /**
     * Public, so code can also build an instance beside the shared one; both use whatever
     * RetrofitManager.getInstance returns for their context.
     */
    public AccountPayRepository(Context context) {
        mRetrofitManager = RetrofitManager.getInstance(context);
        mContext = context;
    }

    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * argument.
     */
    public static AccountPayRepository getInstance(Context context) {
        if (mRepository == null) {
            mRepository = new AccountPayRepository(context);
        }
        return mRepository;
    }

    @Override
    public void getCardBalanceAndWaitingReceive(LifecycleTransformer lifecycleTransformer, String cardUserId, RetrofitCallback<AccountBalance> callback) {
        mRetrofitManager.call(AccountPayApi.class, lifecycleTransformer, RequestParams.create().put("cardUserId", cardUserId), callback);
    }

    @Override
    public void getDayConsumptionRecord(LifecycleTransformer lifecycleTransformer, String beginDay, String cardUserId, String endDay, RetrofitCallback<List<ConsumptionRecord>> callback) {
        mRetrofitManager.call(AccountPayApi.class, lifecycleTransformer, RequestParams.create()
                .put("beginDay", beginDay)
                .put("cardUserId", cardUserId)
                .put("endDay", endDay), callback);
    }

    /**
     * Fixed page size of 20; page is passed through as given, so the caller tracks which page
     * comes next, and cardUserIds is sent as one string value exactly as received.
     */
    @Override
    public void getRechargeRecordList(LifecycleTransformer lifecycleTransformer, String cardUserIds, int page, RetrofitCallback<PageModel<RechargeRecord>> callback) {
        mRetrofitManager.call(AccountPayApi.class, lifecycleTransformer, RequestParams
                .create()
                .put("cardUserIds", cardUserIds)
                .put("limit", 20)
                .put("page", page), callback);
    }

    /**
     * Sends the amount as a float, so a value like 12.5 keeps its fraction; unlike alipay and
     * unionPay it also sends appId, and the raw callback leaves the reply untyped.
     */
    @Override
    public void wechatPay(LifecycleTransformer lifecycleTransformer, String appId, String cardUserId,
                          float orderMoney, String paymentMerchantId, String orderChannel, RetrofitCallback callback) {
        mRetrofitManager.call(AccountPayApi.class, lifecycleTransformer, RequestParams.create()
                        .put("paymentMerchantId", paymentMerchantId)
                        .put("appId", appId)
                        .put("cardUserId", cardUserId)
                        .put("orderMoney", orderMoney)
                        .put("orderChannel", orderChannel),
                callback);
    }

    @Override
    public void alipay(LifecycleTransformer lifecycleTransformer, String cardUserId, float orderMoney, String paymentMerchantId, String orderChannel, RetrofitCallback callback) {
        mRetrofitManager.call(AccountPayApi.class, lifecycleTransformer, RequestParams.create()
                        .put("paymentMerchantId", paymentMerchantId)
                        .put("cardUserId", cardUserId)
                        .put("orderMoney", orderMoney)
                        .put("orderChannel", orderChannel),
                callback);
    }

    /**
     * orderMoney is an int here, unlike the float in wechatPay and alipay, so only whole amounts
     * can be passed; the reply is typed as UnionPayOrderParams.
     */
    @Override
    public void unionPay(LifecycleTransformer lifecycleTransformer, String cardUserId, int orderMoney, String paymentMerchantId, String orderChannel, RetrofitCallback<UnionPayOrderParams> callback) {
        mRetrofitManager.call(AccountPayApi.class, lifecycleTransformer, RequestParams.create()
                        .put("paymentMerchantId", paymentMerchantId)
                        .put("cardUserId", cardUserId)
                        .put("orderMoney", orderMoney)
                        .put("orderChannel", orderChannel),
                callback);
    }

    /**
     * The empty map still goes through call, so this request carries no parameters.
     */
    @Override
    public void getPayWays(LifecycleTransformer lifecycleTransformer, RetrofitCallback<List<AccountPayWay>> callback) {
        mRetrofitManager.call(AccountPayApi.class, lifecycleTransformer, RequestParams.create(), callback);
    }

    /**
     * The reply is typed as a bare Integer; interpreting it is left to the callback.
     */
    @Override
    public void getPayIsSuccess(LifecycleTransformer lifecycleTransformer, String orderId, RetrofitCallback<Integer> callback) {
        mRetrofitManager.call(AccountPayApi.class, lifecycleTransformer, RequestParams.create().put("orderId", orderId), callback);
    }

    @Override
    public void getConsumptionOneDayDetail(LifecycleTransformer lifecycleTransformer, String cardUserId, String someDay, RetrofitCallback<ConsumptionOneDayDetail> callback) {
        mRetrofitManager.call(AccountPayApi.class, lifecycleTransformer, RequestParams.create()
                .put("cardUserId", cardUserId)
                .put("someDay", someDay), callback);
    }

    @Override
    public void getUserAllCardInfo(LifecycleTransformer lifecycleTransformer, String cardUserIds, RetrofitCallback<List<CardInfo>> callback) {
        mRetrofitManager.call(AccountPayApi.class, lifecycleTransformer, RequestParams.create()
                .put("cardUserIds", cardUserIds), callback);
    }

    /**
     * lossChannel and paySource are ints passed through unchecked; cancelCardLoss below needs only
     * the same cardNo.
     */
    @Override
    public void reportCardLoss(LifecycleTransformer lifecycleTransformer, int lossChannel, String cardNo, int paySource, RetrofitCallback callback) {
        mRetrofitManager.call(AccountPayApi.class, lifecycleTransformer, RequestParams.create()
                .put("lossChannel", lossChannel)
                .put("cardNo", cardNo)
                .put("paySource", paySource), callback);
    }

    @Override
    public void cancelCardLoss(LifecycleTransformer lifecycleTransformer, String cardNo, RetrofitCallback callback) {
        mRetrofitManager.call(AccountPayApi.class, lifecycleTransformer, RequestParams.create().put("cardNo", cardNo), callback);
    }
}
