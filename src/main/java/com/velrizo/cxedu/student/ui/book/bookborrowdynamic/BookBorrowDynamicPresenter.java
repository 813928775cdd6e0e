/*
 * Requests one page of messages for a menu key from the function repository. The result is routed
 * through the callback built by the base presenter's generateCallback, which carries the refresh
 * flag so the view can tell a refresh from an appended page.
 */
package com.velrizo.cxedu.student.ui.book.bookborrowdynamic;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.FunctionRepository;

public class BookBorrowDynamicPresenter extends BaseRefreshLoadPresenter<IBookBorrowDynamicView> {
    private Context mContext;
    private LifecycleTransformer mLt;
    private FunctionRepository mFunctionRepository;

    public BookBorrowDynamicPresenter(Context context, LifecycleTransformer lt, FunctionRepository functionRepository) {
        this.mContext = context;
        this.mLt = lt;
        this.mFunctionRepository = functionRepository;
    }

    public void getCmdMessage(String menuKey, int pageNum, boolean isRefresh) {
        // The refresh flag is passed only to the callback, not to the repository, which sees just
        // the key and the page number.
        mFunctionRepository.getCmdMessageList(mLt, menuKey, pageNum, generateCallback(isRefresh));
    }
}
