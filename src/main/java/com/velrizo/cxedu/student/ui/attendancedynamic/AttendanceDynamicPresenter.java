/*
 * Asks the function repository for one page of command messages for a menu key. Handling of the
 * result comes from generateCallback in the base refresh-load presenter, chosen by whether the
 * page is a fresh load.
 */
package com.velrizo.cxedu.student.ui.attendancedynamic;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.FunctionRepository;

public class AttendanceDynamicPresenter extends BaseRefreshLoadPresenter<IAttendanceDynamicView> {

    private Context mContext;
    private LifecycleTransformer mLt;
    private FunctionRepository mFunctionRepository;

    public AttendanceDynamicPresenter(Context context,
                                      LifecycleTransformer lifecycleTransformer,
                                      FunctionRepository functionRepository) {
        mContext = context;
        mLt = lifecycleTransformer;
        mFunctionRepository = functionRepository;
    }

    public void getCmdMessage(String menuKey, int page, boolean isLoadNewData) {
        // The page number is passed through untouched, so the caller sets the numbering; the view
        // learns of the outcome only through the generated callback.
        mFunctionRepository.getCmdMessageList(mLt, menuKey, page,
                generateCallback(isLoadNewData));
    }

}
