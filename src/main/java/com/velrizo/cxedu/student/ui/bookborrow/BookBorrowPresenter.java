/*
 * Fetches pages of a user's borrowed books through UserRepository, either all of them or only
 * those with one status. Both methods pass the shared lifecycle transformer and a callback from
 * generateCallback. That callback carries the isRefresh flag, so the result can be applied as a
 * refresh or as an appended page.
 */
package com.velrizo.cxedu.student.ui.bookborrow;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.UserRepository;

public class BookBorrowPresenter extends BaseRefreshLoadPresenter<IBookBorrowView> {
    private LifecycleTransformer mLt;
    private UserRepository mUserRepository;

    public BookBorrowPresenter(LifecycleTransformer lt,
                               UserRepository userRepository){
        this.mLt = lt;
        this.mUserRepository = userRepository;
    }

    public void getBookInfoByStatus(String userId, int borrowType, int pageIndex,boolean isRefresh){
        mUserRepository.getBookInfoByStatus(mLt,userId,borrowType,pageIndex,generateCallback(isRefresh));
    }

    public void getAllBookInfo(String userId,int pageIndex,boolean isRefresh){
        mUserRepository.getAllBookInfo(mLt,userId,pageIndex,generateCallback(isRefresh));
    }
}
