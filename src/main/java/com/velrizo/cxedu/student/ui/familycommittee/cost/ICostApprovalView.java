/*
 * Joins the paged-list and loading view contracts that CostFragment implements for
 * CostApprovalPresenter.
 */
package com.velrizo.cxedu.student.ui.familycommittee.cost;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface ICostApprovalView extends IBasePageView, ILoadView {
}
