/*
 * Contract the leave detail screen implements so its presenter can report a failed load, a loaded
 * detail, or a completed deletion.
 */
package com.velrizo.cxedu.student.ui.studentleavedetail;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.leave.LeaveDetail;

public interface IStudentLeaveDetailView extends IBaseView, ILoadView {
    void getLeaveDetailFailed();

    void getLeaveDetailSuccess(LeaveDetail leaveDetail);

    void deleteLeaveInfoSuccess();
}
