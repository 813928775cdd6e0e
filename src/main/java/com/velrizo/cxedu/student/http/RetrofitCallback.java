/*
 * Base callback that the observer drives through the underscore-prefixed entry points, which
 * forward to overridable hooks. Subclasses must supply onSuccess and onFailed. The Disposable
 * stored by setDisposable is what onCancel disposes.
 */
package com.velrizo.cxedu.student.http;

import android.text.TextUtils;

import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;

import io.reactivex.disposables.Disposable;

/**
 * 网络请求结果回调
 */
public abstract class RetrofitCallback<T> {

    private Disposable mDisposable;

    public void setDisposable(Disposable disposable) {
        mDisposable = disposable;
    }

    public void _start() {
        onStart();
    }

    public void _success(ResultModel<T> response) {
        onSuccess(response);
    }

    public void _failed(int status, String msg) {
        // A null or empty message becomes a single space before reaching ErrorModel, and
        // completion is reported after every failure.
        onFailed(new ErrorModel(status, TextUtils.isEmpty(msg) ? " " : msg));
        _complete();
    }

    public void _cancel() {
        onCancel();
    }

    public void _complete() {
        onCompleted();
    }

    public void onStart() {

    }

    /**
     * Does nothing until setDisposable has run; after that it disposes the subscription and
     * reports completion itself, because a disposed stream delivers no further events.
     */
    public void onCancel() {
        if (mDisposable != null) {
            mDisposable.dispose();
            _complete();
        }
    }

    public abstract void onSuccess(ResultModel<T> response);

    public abstract void onFailed(ErrorModel error);


    public void onCompleted() {
    }
}
