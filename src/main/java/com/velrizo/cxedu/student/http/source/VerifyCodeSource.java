/*
 * Declares the verify-code calls: sending a code for account binding, password change, login or
 * without a stated purpose, each answering with a CaptchaKey, and checking a code.
 */
package com.velrizo.cxedu.student.http.source;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.enity.CaptchaKey;
import com.velrizo.cxedu.student.http.RetrofitCallback;

public interface VerifyCodeSource {
    void verifyCodeSendAccountBind(LifecycleTransformer lifecycle, String phone,
                                   RetrofitCallback<CaptchaKey> callback);

    void verifyCodeSendChangePassword(LifecycleTransformer lifecycle, String phone,
                                      RetrofitCallback<CaptchaKey> callback);
    void verifyCodeSendLogin(LifecycleTransformer lifecycle, String phone,
                                      RetrofitCallback<CaptchaKey> callback);

    /**
     * Checking sends the phone, the key from a send call and the typed code; only success or
     * failure comes back.
     */
    void verifyCodeCheck(LifecycleTransformer lifecycle, String phone, String captchaKey,
                         String captchaCode, RetrofitCallback callback);

    void verifyCodeSendNoSense(LifecycleTransformer lifecycle, String phone, RetrofitCallback<CaptchaKey> callback);
}
