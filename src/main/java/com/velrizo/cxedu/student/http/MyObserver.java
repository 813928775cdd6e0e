/*
 * Adapts an RxJava Observer to the app's RetrofitCallback. On subscription it hands the Disposable
 * to the callback and fires the start hook. Each emitted item is cast to ResultModel and sent to
 * success or failure based on its code. Errors are mapped to StatusCode values with messages from
 * string resources. Failures go through RetrofitCallback._failed, which also runs the completion
 * hook, so a failed request ends with both onFailed and onCompleted.
 */
package com.velrizo.cxedu.student.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.util.Logger;
import com.velrizo.cxedu.student.util.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * 对RXJava中的Observer进行重写
 */
public class MyObserver<T> implements Observer<T> {

    /**
     * Used only to read string resources and for the connectivity check in onError.
     */
    private final Context mContext;
    private final RetrofitCallback<T> mRetrofitCallback;
    private Disposable mDisposable;

    public MyObserver(Context context, RetrofitCallback<T> retrofitCallback) {
        mContext = context;
        mRetrofitCallback = retrofitCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Storing the Disposable in the callback lets its onCancel dispose this request; _start
        // then runs before any result arrives.
        mDisposable = d;
        mRetrofitCallback.setDisposable(d);
        mRetrofitCallback._start();
    }

    @Override
    public void onNext(T t) {
        Logger.printMethod(this);
        // A null item is reported as a generic FAILED with the operator-failed message instead of
        // being cast.
        if (t == null) {
            mRetrofitCallback._failed(StatusCode.FAILED, mContext.getString(R.string.notice_operator_failed));
            return;
        }
        // Unchecked cast: every T reaching here is expected to be a ResultModel; any other type
        // throws ClassCastException.
        ResultModel response = (ResultModel) t;
        if (mRetrofitCallback == null) {
            return;
        }
        // Only code SUCCESS (0) counts as success; any other server code, e.g. 101, is passed on
        // as the failure status together with the server's message.
        if (response.getCode() == StatusCode.SUCCESS) {
            mRetrofitCallback._success(response);
        } else {
            mRetrofitCallback._failed(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        // Connectivity is checked first, so while offline every error reports FAILED_NO_NETWORK
        // whatever its type.
        if (NetworkUtil.isNetworkConnected(mContext)) {
            if (e instanceof HttpException) {
                HttpException exception = (HttpException) e;
                String msg = exception.message();
                // HTTP errors keep their status code, e.g. 404; an empty reason phrase is replaced
                // by "HTTP".
                mRetrofitCallback._failed(exception.code(), TextUtils.isEmpty(msg) ? "HTTP" : msg);
            } else if (e instanceof IOException) {
                // 网络错误
                mRetrofitCallback._failed(StatusCode.FAILED_NET, mContext.getString(R.string.request_net_err));
            } else if (e instanceof SocketTimeoutException) {
                mRetrofitCallback._failed(StatusCode.FAILED_TIMEOUT, mContext.getString(R.string.request_time_out));
            } else if (e instanceof JsonIOException) {
                mRetrofitCallback._failed(StatusCode.FAILED_NET_DATA, mContext.getString(R.string.request_net_data_err));
            } else if (e instanceof JsonSyntaxException) {
                mRetrofitCallback._failed(StatusCode.FAILED_NET_DATA, mContext.getString(R.string.request_net_data_err));
            } else {
                // Any other throwable falls back to FAILED with its own message; if that is null
                // or empty, _failed substitutes a single space.
                mRetrofitCallback._failed(StatusCode.FAILED, e.getMessage());
            }
        } else {
            //没网络
            mRetrofitCallback._failed(StatusCode.FAILED_NO_NETWORK, mContext.getString(R.string.request_no_network));
        }
    }

    @Override
    public void onComplete() {
        // Reached only on normal completion; error paths complete through _failed instead.
        mRetrofitCallback._complete();
    }
}
