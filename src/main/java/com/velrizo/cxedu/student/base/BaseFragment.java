/*
 * Base fragment that creates its presenter in onCreate. In onCreateView it inflates the subclass
 * layout, binds views with ButterKnife, and then calls initView before initData. Toasts use the
 * hosting activity as context, and onDestroy detaches the presenter. mLt ties Rx streams to the
 * fragment's lifetime.
 */
package com.velrizo.cxedu.student.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.IToastView;
import com.velrizo.cxedu.student.util.Toaster;

/**
 * Fragment基类
 */

public abstract class BaseFragment<V extends IBaseView, P extends BasePresenter<V>> extends
        RxFragment implements IToastView {
    protected LifecycleTransformer mLt;
    protected Context mContext;
    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext and mPresenter are set here, before onCreateView, so subclass initView and
        // initData code can rely on both.
        mContext = getActivity();
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Streams composed with mLt end when the fragment reaches DESTROY; the transformer is
        // rebuilt each time a view is created.
        mLt = bindUntilEvent(FragmentEvent.DESTROY);
        View view = inflater.inflate(getGeneralLayoutId(), container, false);
        // Binding must come before initView so that the injected view fields are already set when
        // it runs.
        ButterKnife.bind(this, view);
        //初始化组件
        initView();
        //初始化数据
        initData();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showToast(String msg) {
        Toaster.showShort(mContext, msg);
    }

    @Override
    public void showToast(int msgResId) {
        Toaster.showShort(mContext, msgResId);
    }

    public abstract P createPresenter();

    /**解除presenter与view的绑定**/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because createPresenter may return null.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }


    /**获取布局id**/
    @LayoutRes
    public abstract int getGeneralLayoutId();
    /**初始化组件**/
    public abstract void initView();
    /**初始化数据**/
    public abstract void initData();
}
