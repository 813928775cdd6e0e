/*
 * Fetches one book's detail by id through the user repository and reports the outcome to the
 * attached view. A blocking dialog is shown for the duration of the request. Both result callbacks
 * check that the view is still attached before stopping the dialog and passing on the data or the
 * failure.
 */
package com.velrizo.cxedu.student.ui.book.bookborrowdetail;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.BookInfoDetail;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.UserRepository;

public class BookDetailPresenter extends BasePresenter<IBookDetailView> {

    private LifecycleTransformer mLt;
    private UserRepository mUserRepository;

    public BookDetailPresenter(LifecycleTransformer lt, UserRepository userRepository) {
        this.mLt = lt;
        this.mUserRepository = userRepository;
    }

    public void getBookDetail(String bookId) {
        // getView() is used here without an attachment check, so onAttach must have run before
        // this call.
        getView().startDialogLoading();
        mUserRepository.getBookInfoDetailById(mLt, bookId, new RetrofitCallback<BookInfoDetail>() {
            @Override
            public void onSuccess(ResultModel<BookInfoDetail> result) {
                // The reply can arrive after the view detached. Returning early skips stopping the
                // dialog as well as delivering the result.
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // The data passed on may be null; the view's success handler returns early in that
                // case.
                getView().getBookDetailSuccess(result.getData());
            }

            @Override
            public void onFailed(ErrorModel result) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getBookDetailFailed();
            }
        });
    }
}
