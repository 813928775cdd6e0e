/*
 * Requests one page of a class's conduct ranking from the repository. The response is handled by
 * the callback from the base presenter's generateCallback, built with the page's isRefresh so the
 * result is applied as a refresh or as an appended page.
 */
package com.velrizo.cxedu.student.ui.conductrank;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class ConductRankPresenter extends BaseRefreshLoadPresenter<IConductRankView> {

    private Context mContext;
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public ConductRankPresenter(Context context,
                                LifecycleTransformer lifecycleTransformer,
                                OAManageRepository oaManageRepository) {
        mContext = context;
        mLt = lifecycleTransformer;
        mOAManageRepository = oaManageRepository;
    }

    public void getConductRank(String gradeClassId, int page, boolean isRefresh) {
        mOAManageRepository.getConductRank(
                mLt,
                gradeClassId,
                page,
                generateCallback(isRefresh)
        );
    }
}
