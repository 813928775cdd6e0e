/*
 * Retrofit declaration of campus card and payment endpoints. Each method posts, sends its
 * RequestParams as URL query parameters through @QueryMap, and returns an Observable of
 * ResultModel whose data type Gson fills from the response. RetrofitManager creates the
 * implementation and finds these methods by name and by the argument's runtime class, so renaming
 * a method or changing its parameter type breaks reflective callers. Paths are relative and
 * resolve against the configured base URL.
 */
package com.velrizo.cxedu.student.http.api;

import com.velrizo.cxedu.student.enity.accountpay.AccountBalance;
import com.velrizo.cxedu.student.enity.accountpay.AccountPayWay;
import com.velrizo.cxedu.student.enity.accountpay.AliPayOrderParams;
import com.velrizo.cxedu.student.enity.accountpay.CardInfo;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionOneDayDetail;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionRecord;
import com.velrizo.cxedu.student.enity.accountpay.RechargeRecord;
import com.velrizo.cxedu.student.enity.accountpay.UnionPayOrderParams;
import com.velrizo.cxedu.student.enity.accountpay.WXPayOrderParams;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.model.ResultModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 校园卡，校园支付
 */
public interface AccountPayApi {

    // 获取充值方式列表
    @POST("pay/payment/findPaymentChannels")
    Observable<ResultModel<List<AccountPayWay>>> getPayWays(@QueryMap RequestParams params);

    // 查询余额，待领取金额
    @POST("hw/card/cardUser/findUserCardBalanceAndUnclaimedMoney")
    Observable<ResultModel<AccountBalance>> getCardBalanceAndWaitingReceive(@QueryMap RequestParams params);

    // 获取某天的消费详情
    @POST("hw/spendMoney/findCardUserSomeDaySpends")
    Observable<ResultModel<ConsumptionOneDayDetail>> getConsumptionOneDayDetail(@QueryMap RequestParams params);

    // 查询卡和用户信息
    @POST("hw/card/findCardAndUserInfo")
    Observable<ResultModel<List<CardInfo>>> getUserAllCardInfo(@QueryMap RequestParams params);

    // 获取日消费数据
    @POST("hw/spendMoney/daySpendSummay")
    Observable<ResultModel<List<ConsumptionRecord>>> getDayConsumptionRecord(@QueryMap RequestParams params);

    // 获取充值记录
    @POST("pay/cardUserAccount/pageRechargeRecord")
    Observable<ResultModel<PageModel<RechargeRecord>>> getRechargeRecordList(@QueryMap RequestParams params);

    // 微信下单接口
    @POST("pay/wxpay/createPayOrder")
    Observable<ResultModel<WXPayOrderParams>> wechatPay(@QueryMap RequestParams params);

    // 银联充值下单接口
    @POST("pay/unionpay/createPayOrder")
    Observable<ResultModel<UnionPayOrderParams>> unionPay(@QueryMap RequestParams params);

    // 查询支付是否成功
    @POST("pay/payment/isOrderHasPay")
    Observable<ResultModel<Integer>> getPayIsSuccess(@QueryMap RequestParams params);

    // 支付宝支付
    @POST("pay/alipay/createPayOrder")
    Observable<ResultModel<AliPayOrderParams>> alipay(@QueryMap RequestParams params);

    /**
     * Declared with a raw ResultModel, so no data type is bound; callers get the code and message.
     */
    @POST("hw/card/lossCardOfMy")
    Observable<ResultModel> reportCardLoss(@QueryMap RequestParams params);

    /**
     * Reverses reportCardLoss at its own path, with the same raw result type.
     */
    @POST("hw/card/cancelLossCard")
    Observable<ResultModel> cancelCardLoss(@QueryMap RequestParams params);
}
