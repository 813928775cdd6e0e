/*
 * Passes each page request from the class activity list to OAManageRepository, along with the
 * lifecycle transformer and a callback from the base generateCallback. That callback carries
 * isInitialLoad, so results reach the view as either a reset or an append.
 */
package com.velrizo.cxedu.student.ui.classactivity.classactivityModel;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class ClassActivityPresenter extends BaseRefreshLoadPresenter<IClassActivityView> {
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;
    public ClassActivityPresenter(LifecycleTransformer lifecycleTransformer, OAManageRepository oaManageRepository) {
        mOAManageRepository = oaManageRepository;
        mLt = lifecycleTransformer;
    }

    /**
     * cemmmdClassJID receives the selected student's grade-class id from the activity.
     */
    public void getListClassActivity(int pager,String cemmmdClassJID,boolean isInitialLoad){
        mOAManageRepository.getListClassActivityApp(mLt,pager,cemmmdClassJID,generateCallback(isInitialLoad));
    }
}
