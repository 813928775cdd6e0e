/*
 * Book borrow view contract; adds nothing to the base page view.
 */
package com.velrizo.cxedu.student.ui.book.bookborrow;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;

public interface IBookBorrowView extends IBasePageView {
}
