/*
 * Fragment that builds its view once and holds back the first data load until the page is both
 * created and visible to the user. onCreateView caches the view and runs firstLoadData if the page
 * is already visible. Pages that become visible later go through setUserVisibleHint and initData.
 * mFirstInit makes firstLoadData run once, and later initData calls while mVisibleToUser is true
 * run loadData.
 */
package com.velrizo.cxedu.student.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;

public abstract class BaseLazyLoadFragment<V extends IBaseView, P extends BasePresenter<V>> extends
        BaseLoadingFragment<V, P> {
    //布局缓存，防止重复创建View
    protected View mContentView;

    //第一次初始化，如果为true，则表示还未第一次加载数据；如果为false，则表示已经加载过数据
    protected boolean mFirstInit = true;
    //表示Fragment是否可见
    protected boolean mVisibleToUser = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mContentView == null) {
            // The superclass calls initData during this call, but mContentView is still null at
            // that point, so that call returns at once and the load is decided just below.
            mContentView = super.onCreateView(inflater, container, savedInstanceState);

            if (getUserVisibleHint() && mFirstInit) {
                mFirstInit = false;
                firstLoadData();
            }
        }
        return mContentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (mContentView == null) {
            return;
        }

        // After the first load, becoming visible again sets mVisibleToUser to false, so initData
        // does nothing on return visits.
        if (isVisibleToUser && mFirstInit) {
            mVisibleToUser = true;
            initData();
        } else {
            mVisibleToUser = false;
        }
    }

    @Override
    public void initData() {
        if (mContentView == null
                || !mVisibleToUser) {
            return;
        }

        if (!mFirstInit) {
            loadData();
        } else {
            mFirstInit = false;
            firstLoadData();
        }
    }

    protected abstract void loadData();
    protected abstract void firstLoadData();
}
