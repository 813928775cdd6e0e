/*
 * The paged list view contract plus one callback with the class balance, whose data the activity
 * checks for null.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costlistdetail;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.ClassBalance;

public interface ICostListDetailView extends IBasePageView, ILoadView {
    void getBalanceSuccess(ClassBalance classBalance);
}
