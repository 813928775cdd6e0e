/*
 * Fetches pages of expense claims for CostFragment from the repository, either by grade class with
 * getApproval or by user with getReimburse. Both tie the request to mLt and route the result
 * through generateCallback, which gets isRefresh so the view can tell a reload from an appended
 * page.
 */
package com.velrizo.cxedu.student.ui.familycommittee.cost;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class CostApprovalPresenter extends BaseRefreshLoadPresenter<ICostApprovalView> {
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public CostApprovalPresenter(LifecycleTransformer mLt, OAManageRepository mOAManageRepository) {
        this.mLt = mLt;
        this.mOAManageRepository = mOAManageRepository;
    }

    /**
     * 获取费用审批列表
     */
    public void getApproval(String gradeClassId, int status, int pageNumber, boolean isRefresh){
        mOAManageRepository.getAllCostApplyByStatusAndGradeClassId(mLt, gradeClassId, status, pageNumber, generateCallback(isRefresh));
    }

    /**
     * 获取费用报销列表
     */
    public void getReimburse(String userId, int status, int pageNumber, boolean isRefresh){
        mOAManageRepository.getAllCostApplyByStatusAndUserId(mLt, userId, status, pageNumber, generateCallback(isRefresh));
    }
}
