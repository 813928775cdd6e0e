/*
 * View contract for the leave-remark screen: base view calls, loading dialogs and approval
 * success.
 */
package com.velrizo.cxedu.student.ui.leave.studentleaveremark;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface IStudentRemarkView extends IBaseView, ILoadView {

    /**
     * 审批成功
     */
    void approvalSuccess();
}
