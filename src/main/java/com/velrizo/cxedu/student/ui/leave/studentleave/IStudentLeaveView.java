/*
 * View for the leave list, with paged loading plus a callback after an approval succeeds.
 */
package com.velrizo.cxedu.student.ui.leave.studentleave;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface IStudentLeaveView extends IBasePageView, ILoadView {
    void approvalSuccess();
}
