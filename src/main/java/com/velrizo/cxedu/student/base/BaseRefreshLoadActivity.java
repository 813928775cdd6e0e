/*
 * Base activity for paged lists shown in a SmartRefreshLayout. Pull-to-refresh requests page 1,
 * and load-more requests the page computed from the current data size. The presenter's outcomes
 * end the matching indicator and switch between the list, empty and error views. Subclasses must
 * call super in initView to attach the listener. They must also call super in loadPageData and
 * getDataSuccess so that a visible load view is hidden.
 */
package com.velrizo.cxedu.student.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.http.model.PageModel;

public abstract class BaseRefreshLoadActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseLoadingActivity<V, P> implements
        IBasePageView, OnRefreshLoadMoreListener {

    protected abstract SmartRefreshLayout getGeneralRefreshLayout();

    protected abstract int getDataSize();

    @CallSuper
    @Override
    public void initView() {
        getGeneralRefreshLayout().setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void getDataErrorAndEmpty(boolean isRefresh) {
        // Ends the running indicator first, then swaps the content for the error view.
        finishRefreshLoad(isRefresh);
        showLoadError();
    }

    @Override
    public void finishDataEmpty(boolean isRefresh) {
        finishRefreshLoad(isRefresh);
        showEmptyData();
    }

    @Override
    public void finishNoMoreData(boolean isRefresh) {
        if (!isRefresh) {
            getGeneralRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            getGeneralRefreshLayout().finishRefreshWithNoMoreData();
        }
    }

    @Override
    public void finishRefreshLoad(boolean isRefresh) {
        if (isRefresh) {
            getGeneralRefreshLayout().finishRefresh();
        } else {
            getGeneralRefreshLayout().finishLoadMore();
        }
    }

    // 每页 20 条，按已有数据量计算下一页页码
    @Override
    public int getPageIndex() {
        // Worked example: 40 items gives 40 / 20 = 2, plus 1 from the remainder test, so page 3; 0
        // items gives 0 + 1 = 1.
        int result = getDataSize() / 20;
        result += getDataSize() % 20 >= 0 ? 1 : 0;
        return result == 0 ? 1 : result;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPageData(getPageIndex(), false);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPageData(1, true);
    }

    @Override
    public void retry() {
        // autoRefresh starts the refresh animation, which calls onRefresh and reloads page 1.
        getGeneralRefreshLayout().autoRefresh();
    }

    @Override
    @CallSuper
    public void getDataSuccess(PageModel model, boolean isRefresh) {
        if (getGeneralLoadView() != null) {
            if (getGeneralLoadView() != null && getGeneralLoadView().getVisibility() == View.VISIBLE) {
                getGeneralLoadView().hide();
            }
        }
    }

    @CallSuper
    protected void loadPageData(int index, boolean isRefresh) {
        if (getGeneralLoadView() != null && getGeneralLoadView().getVisibility() == View.VISIBLE) {
            getGeneralLoadView().hide();
        }
    }


}
