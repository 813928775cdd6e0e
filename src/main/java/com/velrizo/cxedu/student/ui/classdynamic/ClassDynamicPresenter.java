/*
 * Turns each page request from the class dynamic screen into a FunctionRepository call for the
 * command message list. It passes the lifecycle transformer and a base-class callback keyed on
 * isInitialLoad, so results come back to the view's getDataSuccess as either a reset or an append.
 */
package com.velrizo.cxedu.student.ui.classdynamic;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.FunctionRepository;

public class ClassDynamicPresenter extends BaseRefreshLoadPresenter<IClassDynamicView> {

    private Context mContext;
    private LifecycleTransformer mLt;
    private FunctionRepository mFunctionRepository;

    /**
     * Stores its three collaborators exactly as given.
     */
    public ClassDynamicPresenter(Context context,
                                 LifecycleTransformer lifecycleTransformer,
                                 FunctionRepository functionRepository) {
        this.mContext = context;
        this.mLt = lifecycleTransformer;
        this.mFunctionRepository = functionRepository;
    }

    public void getCmdMessage(String menuKey, int pager, boolean isInitialLoad) {
        // The menu key selects which message list is fetched, and the page number selects the
        // slice.
        mFunctionRepository.getCmdMessageList(mLt, menuKey, pager, generateCallback(isInitialLoad));
    }

}
