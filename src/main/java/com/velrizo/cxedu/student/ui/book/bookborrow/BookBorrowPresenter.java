/*
 * Sends book list requests for a student and status type to the user repository. The replies go to
 * a callback from generateCallback for the current refresh or page load.
 */
package com.velrizo.cxedu.student.ui.book.bookborrow;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.UserRepository;

public class BookBorrowPresenter extends BaseRefreshLoadPresenter<IBookBorrowView> {
    private LifecycleTransformer mLt;
    private UserRepository mUserRepository;

    public BookBorrowPresenter(LifecycleTransformer lt, UserRepository userRepository) {
        mLt = lt;
        mUserRepository = userRepository;
    }

    public void getBookInfoByStatus(String studentId, int type,int pageIndex,boolean isAll, boolean isRefresh){
        // mLt ties the request to the owner's lifecycle, and isRefresh is passed to the callback
        // factory.
        mUserRepository.getBookInfoByStatus(mLt,studentId,type,pageIndex,isAll,generateCallback(isRefresh));

    }
}
