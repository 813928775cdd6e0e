/*
 * Fetches class vote pages from the OA repository, tying each request to the lifecycle transformer
 * given at construction, and passes results to the base class callback built for either the
 * refresh or the load-more case.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classvote;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class ClassVotePresenter extends BaseRefreshLoadPresenter<IClassVoteView> {

    private OAManageRepository mOAManageRepository;
    private LifecycleTransformer mLt;

    public ClassVotePresenter(LifecycleTransformer lt, OAManageRepository OAManageRepository) {
        this.mOAManageRepository = OAManageRepository;
        this.mLt = lt;
    }

    public void getVoteList(String classId, int type, int pageIndex, boolean isRefresh) {
        mOAManageRepository.getVoteList(mLt, classId, type, pageIndex, generateCallback(isRefresh));
    }

}
