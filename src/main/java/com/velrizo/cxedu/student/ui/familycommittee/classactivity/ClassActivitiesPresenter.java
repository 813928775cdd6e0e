/*
 * Forwards class-activity list requests to the repository on behalf of the fragment. Both methods
 * pass the lifecycle transformer given at construction, so each request is tied to the owner's
 * lifecycle. They also pass a callback made by generateCallback from the refresh flag.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classactivity;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class ClassActivitiesPresenter extends BaseRefreshLoadPresenter<IClassActivitiesView> {
    private OAManageRepository mOAManageRepository;
    private LifecycleTransformer mLt;

    public ClassActivitiesPresenter(
            LifecycleTransformer lt, OAManageRepository oaManageRepository) {
        mOAManageRepository = oaManageRepository;
        mLt = lt;
    }

    public void getActivityList(
            String gradeClassId, int activityStatus, int pageNum,
            boolean isRefresh) {
        mOAManageRepository.getActivityListByStatus(mLt, activityStatus, pageNum,
                gradeClassId,generateCallback(isRefresh));
    }

    /**
     * Uses the same callback path as getActivityList but sends no status.
     */
    public void getAboutMe(String gradeClassId,int pageNum,
                           boolean isRefresh){
        mOAManageRepository.getAboutMe(mLt,gradeClassId, pageNum,
                generateCallback(isRefresh));
    }
}
