/*
 * Builds one shared OkHttpClient on the first request and hands out the same instance afterwards.
 * An interceptor runs on every call and reads the current user at that moment. Logging in or out
 * therefore changes the accessToken header without rebuilding the client.
 */
package com.velrizo.cxedu.student.http;

import android.text.TextUtils;

import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.enity.User;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * OkHttpClient：使用系统默认的证书与主机名校验，并为已登录用户加上 accessToken 请求头
 */
public class HttpClient {

    private static OkHttpClient sClient;

    /** The name is the callers'; the client keeps OkHttp's default certificate and host checks. */
    public static synchronized OkHttpClient getUnSafeHttpClient() {
        // The method is synchronized, so two threads calling at once cannot each build a client.
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        User user = App.getCurrentUser();
                        // Requests from a null user, or from a user with an empty token, are sent
                        // unchanged; header() replaces any accessToken header the caller already
                        // set.
                        if (user != null && !TextUtils.isEmpty(user.getAccessToken())) {
                            request = request.newBuilder()
                                    .header("accessToken", user.getAccessToken()).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return sClient;
    }
}
