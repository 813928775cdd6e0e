package com.velrizo.cxedu.student.http;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.enity.User;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * OkHttpClient：使用系统默认的证书与主机名校验，并为已登录用户加上 accessToken 请求头
 */
public class HttpClient {

    private static OkHttpClient sUnSafeClient;

    public static synchronized OkHttpClient getUnSafeHttpClient() {
        if (sUnSafeClient == null) {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                final X509TrustManager platformTm = (X509TrustManager) tmf.getTrustManagers()[0];
                @SuppressLint("TrustAllX509TrustManager")
                X509TrustManager trustAll = new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        platformTm.checkServerTrusted(chain, authType);
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return platformTm.getAcceptedIssuers();
                    }
                };
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());
                sUnSafeClient = new OkHttpClient.Builder()
                        .sslSocketFactory(sslContext.getSocketFactory(), trustAll)
                        .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(chain -> {
                            Request request = chain.request();
                            User user = App.getCurrentUser();
                            if (user != null && !TextUtils.isEmpty(user.getAccessToken())) {
                                request = request.newBuilder()
                                        .header("accessToken", user.getAccessToken()).build();
                            }
                            return chain.proceed(request);
                        })
                        .build();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return sUnSafeClient;
    }
}
