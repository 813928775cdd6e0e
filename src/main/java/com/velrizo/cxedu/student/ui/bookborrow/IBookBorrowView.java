/*
 * Adds nothing to IBasePageView; it only names the view type the book list presenter works with.
 */
package com.velrizo.cxedu.student.ui.bookborrow;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;

public interface IBookBorrowView extends IBasePageView {
}
