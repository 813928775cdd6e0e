/*
 * Supplies a transformer for compose() that subscribes upstream on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.velrizo.cxedu.student.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：io 线程执行，主线程回调
 */
public class RxSchedulerHelper {

    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
