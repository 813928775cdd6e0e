/*
 * Callbacks a paged list screen gives its presenter: whether it holds data, the next page index,
 * data delivery, and how to end refresh or load-more for empty, failed or final pages.
 */
package com.velrizo.cxedu.student.base.baseinterface;

import com.velrizo.cxedu.student.http.model.PageModel;

public interface IBasePageView extends IBaseView {

    //没有数据?
    boolean isDataEmpty();

    // 当获取到data，但是data为null或者长度为0的情况下调用这个
    void finishDataEmpty(boolean isRefresh);

    void finishNoMoreData(boolean isRefresh);

    // 1. 成功获取到data
    void getDataSuccess(PageModel model, boolean isRefresh);

    // 下一次要加载的页码
    int getPageIndex();

    // 结束刷新或加载
    void finishRefreshLoad(boolean isRefresh);

    // 请求出错且当前没有数据
    void getDataErrorAndEmpty(boolean isRefresh);

}
