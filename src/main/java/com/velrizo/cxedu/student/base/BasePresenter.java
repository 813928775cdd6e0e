/*
 * Base presenter that reaches its view through a dynamic proxy. onAttach wraps the view, and
 * getView returns the proxy, which forwards each call only while a weak reference to the view is
 * still held. After onDetach clears that reference, calls through the proxy are dropped and return
 * null instead of reaching the view.
 */
package com.velrizo.cxedu.student.base;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Presenter基类，用于处理业务逻辑
 */

public abstract class BasePresenter<V extends IBaseView> {
    private Reference<V> mReference = null;
    private V mProxyView = null;

    public void onAttach(V view) {
        mReference = new WeakReference<>(view);

        MvpHandler mvpHandler = new MvpHandler(view);
        // The proxy implements only the interfaces that the view's own class declares, as
        // getInterfaces reports, so that class must list V's interface directly for this cast to
        // hold.
        mProxyView = (V) Proxy.newProxyInstance(
                view.getClass().getClassLoader(),
                view.getClass().getInterfaces(),
                mvpHandler
        );
    }

    public boolean isAttached() {
        return mReference != null && mReference.get() != null;
    }

    public void onDetach() {
        if (mReference != null) {
            mReference.clear();
            mReference = null;
        }
    }

    public V getView() {
        return mProxyView;
    }

    /**
     * 代理view的调用，解除绑定后不再转发
     */
    private class MvpHandler implements InvocationHandler {
        private IBaseView mMvpView;
        public MvpHandler(IBaseView view){
            mMvpView = view;
        }
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object obj = null;
            try {
                if (isAttached()){
                    obj = method.invoke(mMvpView, args);
                }
            } catch (InvocationTargetException e){
                // Unwraps the reflection wrapper so that the exception thrown by the view reaches
                // the caller unchanged.
                throw e.getCause();
            }

            return obj;
        }
    }

}
