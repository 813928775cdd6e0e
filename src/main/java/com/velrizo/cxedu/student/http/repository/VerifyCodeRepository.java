/*
 * Requests verification codes and checks them through the shared RetrofitManager, and exposes a
 * fixed flag about server-side sending. The four send methods build the same map, the caller's
 * telSign plus capLen 4, and differ only in which method is invoked. Each expects a CaptchaKey
 * through its callback. verifyCodeCheck sends the captchaKey, the entered code and the telephone.
 */
package com.velrizo.cxedu.student.http.repository;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.enity.CaptchaKey;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.RetrofitManager;
import com.velrizo.cxedu.student.http.api.VerifyCodeApi;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.source.VerifyCodeSource;

public class VerifyCodeRepository implements VerifyCodeSource {
    /**
     * Cached instance. It is created on the first getInstance call and reused after that.
     */
    private static VerifyCodeRepository mRepository;
    private RetrofitManager mRetrofitManager;

    /**
     * The constructor is private, unlike the other two repositories, so getInstance is the only
     * way to get an instance.
     */
    private VerifyCodeRepository(Context context) {
        mRetrofitManager = RetrofitManager.getInstance(context);
    }

    public static VerifyCodeRepository getInstance(Context context) {
        // The context from the first call builds the instance. Contexts passed later are ignored.
        if (mRepository == null) {
            mRepository = new VerifyCodeRepository(context);
        }
        return mRepository;
    }

    @Override
    public void verifyCodeSendLogin(LifecycleTransformer lifecycleTransformer, String telSign, RetrofitCallback<CaptchaKey> callback) {
        // capLen is fixed at 4 in all four send methods, so callers cannot ask for another length.
        mRetrofitManager.call(VerifyCodeApi.class, lifecycleTransformer,
                RequestParams.create().put("telSign", telSign).put("capLen", 4), callback);
    }

    @Override
    public void verifyCodeSendAccountBind(LifecycleTransformer lifecycleTransformer, String telSign, RetrofitCallback<CaptchaKey> callback) {
        mRetrofitManager.call(VerifyCodeApi.class, lifecycleTransformer,
                RequestParams.create().put("telSign", telSign).put("capLen", 4), callback);
    }

    @Override
    public void verifyCodeSendChangePassword(LifecycleTransformer lifecycleTransformer, String telSign, RetrofitCallback<CaptchaKey> callback) {
        mRetrofitManager.call(VerifyCodeApi.class, lifecycleTransformer,
                RequestParams.create().put("telSign", telSign).put("capLen", 4), callback);
    }

    @Override
    public void verifyCodeSendNoSense(LifecycleTransformer lifecycleTransformer, String telSign, RetrofitCallback<CaptchaKey> callback) {
        mRetrofitManager.call(VerifyCodeApi.class, lifecycleTransformer,
                RequestParams.create().put("telSign", telSign).put("capLen", 4), callback);
    }

    @Override
    public void verifyCodeCheck(LifecycleTransformer lifecycleTransformer, String captchaKey, String code, String telephone, RetrofitCallback callback) {
        // All three values are passed as given. Checking the code happens outside this method, and
        // the outcome arrives through the untyped callback.
        mRetrofitManager.call(VerifyCodeApi.class, lifecycleTransformer,
                RequestParams.create().put("captchaKey", captchaKey)
                        .put("code", code)
                        .put("telephone", telephone), callback);
    }


    // Decided by the package name of this build
    public static boolean isNeedServerSendVerify() {
        // The switched string is a constant literal, and String.hashCode is deterministic. The
        // result is therefore fixed and is true only when that literal's hash equals the single
        // case value.
        switch ("com.velrizo.cxedu.student".hashCode()) {
            case -26062059:
                return true;
            // Every other hash value falls through to false.
            default:
                return false;
        }
    }
}
