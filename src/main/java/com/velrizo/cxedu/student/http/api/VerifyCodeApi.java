/*
 * Retrofit endpoints that post to the four sms sendCaptcha paths, each answering with a
 * CaptchaKey, plus one that checks a captcha. Each sends its RequestParams as query entries and
 * does nothing until its Observable is subscribed.
 */
package com.velrizo.cxedu.student.http.api;

import com.velrizo.cxedu.student.enity.CaptchaKey;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.model.ResultModel;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface VerifyCodeApi {

    @POST("sys/sms/login/sendCaptcha")
    Observable<ResultModel<CaptchaKey>> verifyCodeSendLogin(@QueryMap RequestParams params);

    @POST("sys/sms/comm/sendCaptcha")
    Observable<ResultModel<CaptchaKey>> verifyCodeSendNoSense(@QueryMap RequestParams params);

    @POST("sys/sms/pwd/sendCaptcha")
    Observable<ResultModel<CaptchaKey>> verifyCodeSendChangePassword(@QueryMap RequestParams params);

    @POST("sys/sms/bind/sendCaptcha")
    Observable<ResultModel<CaptchaKey>> verifyCodeSendAccountBind(@QueryMap RequestParams params);

    @POST("sys/sms/checkCaptcha")
    Observable<ResultModel> verifyCodeCheck(@QueryMap RequestParams params);

}
