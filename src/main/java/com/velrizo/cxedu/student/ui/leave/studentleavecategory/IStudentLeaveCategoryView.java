/*
 * Contract through which the presenter hands the fetched leave categories, or a failure, back to a
 * screen that also shows loading states.
 */
package com.velrizo.cxedu.student.ui.leave.studentleavecategory;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.leave.LeaveCategory;

import java.util.List;

public interface IStudentLeaveCategoryView extends IBaseView, ILoadView {
    void getStudentLeaveCategorySuccess(List<LeaveCategory> typeList);

    void getStudentLeaveCategoryFailed();
}
