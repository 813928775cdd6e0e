/*
 * Callbacks for the leave detail screen: detail loaded or failed, a trace entry deleted at a list
 * position, and the whole leave deleted.
 */
package com.velrizo.cxedu.student.ui.leave.studentleavedetail;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.leave.LeaveDetail;

public interface IStudentLeaveDetailView extends IBaseView, ILoadView {
    void getLeaveDetailSuccess(LeaveDetail leaveDetail);

    void getLeaveDetailFailed();

    void deleteLeaveTraceInfoSuccess(int position);

    void deleteLeaveInfoSuccess();
}
