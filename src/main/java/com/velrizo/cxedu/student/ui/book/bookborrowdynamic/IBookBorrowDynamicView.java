/*
 * A paged-list view contract that adds nothing beyond the base page view.
 */
package com.velrizo.cxedu.student.ui.book.bookborrowdynamic;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;

public interface IBookBorrowDynamicView extends IBasePageView {
}
