/*
 * Fetches one page of class activities for a grade class through the OA manage repository, using
 * the screen's lifecycle transformer and the base class's page callback for the given refresh
 * flag.
 */
package com.velrizo.cxedu.student.ui.familycommittee.chooseactivities;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class ChooseActivitiesPresenter extends BaseRefreshLoadPresenter<IChooseActivitiesView> {
    private OAManageRepository mOAManageRepository;

    private LifecycleTransformer mLt;

    public ChooseActivitiesPresenter(LifecycleTransformer lt, OAManageRepository oaManageRepository){
        this.mOAManageRepository = oaManageRepository;
        this.mLt = lt;
    }

    public void getActivityList(String gradeClassId, int pageIndex, boolean refresh){
        // The repository takes the page index before the grade class id, the reverse of this
        // method's own parameter order.
        mOAManageRepository.getActivityList(mLt, pageIndex, gradeClassId, generateCallback(refresh));
    }
}
