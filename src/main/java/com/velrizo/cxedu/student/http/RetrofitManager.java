/*
 * Builds one Retrofit instance with a Gson converter and an RxJava2 call adapter, and caches one
 * generated implementation per API interface. It invokes interface methods by reflection, passing
 * the request body as the argument. call() subscribes on the io scheduler, observes on the main
 * thread and delivers results to a MyObserver wrapping the caller's RetrofitCallback. The
 * getApiObservable overloads return the unsubscribed Observable instead. Reflection failures
 * become error Observables, so callers see them like any other request error.
 */
package com.velrizo.cxedu.student.http;

import android.annotation.SuppressLint;
import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.util.ClassUtil;
import com.velrizo.cxedu.student.util.GsonUtil;
import com.velrizo.cxedu.student.util.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit管理类：retrofit管理，Api实例的构造、缓存
 */
public class RetrofitManager {

    public static final String BASE_ONLINE_URL = "https://api.school.example/";
    public static final String BASE_H5_ONLINE_URL = "https://www.school.example/";
    public static final String BASE_DEV_URL = "http://apitest.school.example/";
    public static final String BASE_H5_DEV_URL = "http://test.school.example/";
    /** 设置项：接口地址（未设置时为线上地址） */
    public static final String BASE_URL_SETTING = "app.api.base.url";

    /**
     * Keyed by API interface class, shared by all three request methods and filled on first use
     * under a lock on the map itself.
     */
    private final Map<Class, Object> mServiceCache = new ConcurrentHashMap<>();
    private Retrofit mRetrofit;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile RetrofitManager mInstance = null;
    private Context mContext;

    public RetrofitManager(Context context) {
        mContext = context;
//        Builder to Retrofit
        mRetrofit = new Retrofit.Builder()
                .client(HttpClient.getUnSafeHttpClient())
                .baseUrl(System.getProperty(BASE_URL_SETTING, BASE_ONLINE_URL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (RetrofitManager.class) {   // 防止重复创建实例
                if (mInstance == null) {
                    // The application context is stored rather than the caller's, and only the
                    // first caller's context is used; later calls ignore their argument.
                    mInstance = new RetrofitManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    @SuppressLint("CheckResult")
    public void call(Class serviceClass, LifecycleTransformer lifecycleTransformer, Object bodyParams, RetrofitCallback retrofitCallback) {

        // Logs the request body serialized to JSON before each call.
        Logger.e("HTTP请求参数", GsonUtil.toJson(bodyParams));

        try {
            // On a cache miss the service is created through Retrofit and stored under its
            // interface class for later calls.
            Object service = mServiceCache.get(serviceClass);
            synchronized (mServiceCache) {
                if (service == null) {
                    service = create(serviceClass);
                    mServiceCache.put(serviceClass, service);
                }
            }
            // The method name comes from ClassUtil.getCallMethodName(4), and the lookup matches
            // the exact runtime class of bodyParams, so the interface method must declare that
            // class, e.g. RequestParams, as its parameter.
            Method method = service.getClass().getDeclaredMethod(ClassUtil.getCallMethodName(4), bodyParams.getClass());
            Observable observable = (Observable) method.invoke(service, bodyParams);

            // Composing before the scheduler operators lets the lifecycle transformer end the
            // request on the bound lifecycle event; a null transformer skips this.
            if (lifecycleTransformer != null) {
                observable = observable.compose(lifecycleTransformer);// 处理rxlifecycle生命周期
            }

            observable.subscribeOn(Schedulers.io()) // 在io 线程执行网络请求
                    .observeOn(AndroidSchedulers.mainThread()) // 在主线程处理结果
                    .subscribe(new MyObserver<>(mContext, retrofitCallback));

        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
            // Reflection errors reach the same observer on the main thread, so the callback gets
            // FAILED with the exception message, or FAILED_NO_NETWORK when offline.
            Observable.error(e).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<>(mContext, retrofitCallback));
        }

    }

    @SuppressLint("CheckResult")
    public Observable getApiObservable(Class serviceClass, String requestMethod, Object bodyParams) {

        Object service = mServiceCache.get(serviceClass);
        synchronized (mServiceCache) {
            if (service == null) {
                service = create(serviceClass);
                mServiceCache.put(serviceClass, service);
            }
        }
        try {
            Method method = service.getClass().getDeclaredMethod(requestMethod, bodyParams.getClass());
            return (Observable) method.invoke(service, bodyParams);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
            return Observable.error(e);
        }

    }


    @SuppressLint("CheckResult")
    public Observable getApiObservable(Class serviceClass, String requestMethod, Object... bodyParams) {

        Object service = mServiceCache.get(serviceClass);
        synchronized (mServiceCache) {
            if (service == null) {
                service = create(serviceClass);
                mServiceCache.put(serviceClass, service);
            }
        }
        try {
            Class[] paramClsArr = new Class[bodyParams.length];

            for(int ind = 0; ind < bodyParams.length; ++ind) {
                paramClsArr[ind] = bodyParams[ind].getClass();
            }
            Method method = service.getClass().getDeclaredMethod(requestMethod, paramClsArr);
            return (Observable) method.invoke(service, bodyParams);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
            return Observable.error(e);
        }

    }

    /**
     * Retrofit generates an implementation whose methods build requests from the interface's
     * annotations.
     */
    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

}
