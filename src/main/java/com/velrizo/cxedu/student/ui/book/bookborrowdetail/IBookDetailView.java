/*
 * Callbacks through which the book-detail presenter delivers a fetched BookInfoDetail or reports a
 * failed fetch.
 */
package com.velrizo.cxedu.student.ui.book.bookborrowdetail;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.BookInfoDetail;

public interface IBookDetailView extends IBaseView, ILoadView {

    void getBookDetailFailed();

    void getBookDetailSuccess(BookInfoDetail bookInfoDetail);
}
