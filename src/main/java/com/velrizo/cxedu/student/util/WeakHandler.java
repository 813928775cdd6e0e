/*
 * Android Handler that holds its callback only through a weak reference, so a queued message does
 * not keep the callback alive. handleMessage forwards each message only while the callback is
 * still reachable.
 */
package com.velrizo.cxedu.student.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有回调的Handler
 */

public class WeakHandler<T extends WeakHandler.WeakHandlerCallBack> extends Handler {

    private final WeakReference<T> mWeakReference;

    public WeakHandler(T callBack) {
        this.mWeakReference = new WeakReference<T>(callBack);
    }

    public interface WeakHandlerCallBack {
        void handlerMessage(Message message);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        WeakHandlerCallBack callBack = mWeakReference.get();
        if (callBack != null) {
            callBack.handlerMessage(msg);
        }
    }

    /**
     * After this, later messages are dropped.
     */
    public void clear() {
        mWeakReference.clear();
    }

}
