/*
 * Fetches one page of recharge records for a card user from AccountPayRepository, passing the
 * activity's lifecycle transformer and a callback from the base presenter.
 */
package com.velrizo.cxedu.student.ui.consumption.rechargerecord;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.AccountPayRepository;

public class RechargeRecordPresenter extends BaseRefreshLoadPresenter<IRechargeRecordView> {
    private LifecycleTransformer mLt;
    public AccountPayRepository mAccountPayRepository;

    public RechargeRecordPresenter(LifecycleTransformer mLt, AccountPayRepository repository) {
        this.mLt = mLt;
        this.mAccountPayRepository = repository;
    }

    /**
     * isClear is handed to generateCallback, which lets the base presenter tell a refresh apart
     * from a next-page load when reporting back.
     */
    public void getRecordList(String cardUserId, int pageNum, boolean isClear) {
        mAccountPayRepository.getRechargeRecordList(
                mLt, cardUserId, pageNum, generateCallback(isClear));
    }
}
