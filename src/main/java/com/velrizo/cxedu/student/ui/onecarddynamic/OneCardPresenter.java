/*
 * Fetches pages of command messages for one menu key through the function repository on behalf of
 * the one-card screen.
 */
package com.velrizo.cxedu.student.ui.onecarddynamic;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.FunctionRepository;

public class OneCardPresenter extends BaseRefreshLoadPresenter<IOneCardDynamicView> {
    private Context mContext;
    private LifecycleTransformer mLt;
    private FunctionRepository mFunctionRepository;

    public OneCardPresenter(Context context, LifecycleTransformer lt, FunctionRepository functionRepository) {
        mContext = context;
        mLt = lt;
        mFunctionRepository = functionRepository;
    }

    public void getCmdMessage(String menuKey, int page, boolean isRefresh) {
        // The callback from the inherited generateCallback is given isRefresh, the same flag
        // getDataSuccess uses to decide between replacing and appending.
        mFunctionRepository.getCmdMessageList(mLt, menuKey, page, generateCallback(isRefresh));
    }

}
