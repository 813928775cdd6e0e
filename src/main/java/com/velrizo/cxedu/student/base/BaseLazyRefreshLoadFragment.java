/*
 * Adds pull-to-refresh and load-more paging to the lazy-loading fragment through a
 * SmartRefreshLayout. initView registers the fragment as the listener. A refresh requests page 1
 * and a load-more requests the page worked out from the current item count; subclasses do the
 * fetch in loadPageData. The page-view callbacks end the matching refresh or load-more animation
 * and then show the empty or error state.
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

/**
 * 延迟刷新，加载分页数据的Fragment
 */
public abstract class BaseLazyRefreshLoadFragment<V extends IBaseView, P extends BasePresenter<V>>
        extends BaseLazyLoadFragment<V, P>
        implements IBasePageView, OnRefreshLoadMoreListener {
    @Override
    @CallSuper
    public void initView() {
        // Subclasses must call this, as CallSuper marks, or refresh and load-more gestures never
        // reach onRefresh and onLoadMore.
        getGeneralRefreshLayout().setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void getDataErrorAndEmpty(boolean isRefresh) {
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

    @Override
    public void retry() {
        // Starts the refresh animation, which reports a refresh to the registered listener and so
        // reloads page 1.
        getGeneralRefreshLayout().autoRefresh();
    }

    @Override
    @CallSuper
    public void getDataSuccess(PageModel pageModel, boolean isRefresh) {
        if (getGeneralLoadView() != null && getGeneralLoadView().getVisibility() == View.VISIBLE){
            getGeneralLoadView().hide();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPageData(1, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPageData(getPageIndex(), false);
    }

    @Override
    public int getPageIndex() {
        // Uses 20 items per page. The remainder test holds for every non-negative count, so one is
        // always added: 0 items gives page 1, 20 gives 2, and 25 gives 1 + 1 = 2.
        int pageIndex = getDataSize() / 20;
        if (getDataSize() % 20 >= 0) {
            pageIndex += 1;
        }

        if (pageIndex == 0) {
            pageIndex = 1;
        }

        return pageIndex;
    }

    protected abstract SmartRefreshLayout getGeneralRefreshLayout();
    @CallSuper
    protected void loadPageData(int pageIndex, boolean isRefresh){
        // Hides a load or error view that is still visible before fetching; CallSuper keeps
        // overriding subclasses from dropping this step.
        if (getGeneralLoadView() != null && getGeneralLoadView().getVisibility() == View.VISIBLE){
            getGeneralLoadView().hide();
        }
    }
    protected abstract int getDataSize();

}
