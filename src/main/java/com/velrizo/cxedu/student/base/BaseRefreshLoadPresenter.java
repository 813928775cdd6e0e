/*
 * Presenter base for paged lists. generateCallback builds one network callback per request, and
 * refreshLoad maps its outcome onto the page view's callbacks. Results that arrive after the view
 * has detached are dropped. Whether the response is empty and whether the view already holds data
 * together decide between the empty page, the error page, a toast and the no-more-data state.
 */
package com.velrizo.cxedu.student.base;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.ResultModel;

public class BaseRefreshLoadPresenter<V extends IBasePageView> extends BasePresenter<V> {

    protected <T> RetrofitCallback<PageModel<T>> generateCallback(final boolean isRefresh) {
        return new RetrofitCallback<PageModel<T>>() {
            @Override
            public void onSuccess(ResultModel<PageModel<T>> result) {
                if (!isAttached()) {
                    return;
                }
                refreshLoad(result.getData(), true, isRefresh);
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) {
                    return;
                }
                // With nothing shown yet, the failure goes through refreshLoad to show the error
                // page; otherwise the error text is toasted and the list is kept.
                if (getView().isDataEmpty()) {
                    refreshLoad(null, false, isRefresh);
                } else {
                    getView().showToast(error.toString());
                    getView().finishRefreshLoad(isRefresh);
                }
            }
        };
    }

    // 根据请求结果和返回的分页数据，通知 V 层结束刷新/加载并更新界面
    // isSuccess: 请求是否成功；isRefresh: 是否为下拉刷新（否则为加载更多）
    public void refreshLoad(final PageModel model, boolean isSuccess, boolean isRefresh) {
        if (isSuccess) {
            // A null model, or a null or empty content list, counts as an empty page.
            if (model == null || (model.getContent() == null || model.getContent().size() == 0)) {
                if (getView().isDataEmpty()) {
                    // 1. 数据都是空的，肯定是加载第一页，一般这里是通知显示emptyView
                    getView().finishDataEmpty(isRefresh);
                } else if (model != null && isRefresh) {
                    // 刷新返回了空数据，同时当前已经有了数据：先用空页替换旧数据，再显示空页
                    if (model.getContent() != null) {
                        getView().getDataSuccess(model, true);
                    }
                    getView().finishDataEmpty(true);
                } else {
                    // 1. 数据为非空状态，第一页数据已经有了
                    // 2. 请求网络返回为加载的数据，认定没有可加载的数据了,尽管服务端真的没数据了，但对于用户体验就是这样
                    getView().finishNoMoreData(isRefresh);
                }
            } else {
                //3.返回的数据，小于分页请求的值,我们认定没有可加载的数据了
                if (model.getContent().size() < 20) {
                    getView().finishNoMoreData(isRefresh); // 没有可加载数据
                } else {
                    getView().finishRefreshLoad(isRefresh);
                }
                getView().getDataSuccess(model, isRefresh);

            }
        } else { // 请求失败
            if (getView().isDataEmpty()) { // 没有数据时显示错误页
                getView().getDataErrorAndEmpty(isRefresh);
            } else { // 已有数据时只提示加载失败
                getView().finishRefreshLoad(isRefresh);
                getView().showToast(R.string.notice_load_failed);
            }
        }
    }
}
