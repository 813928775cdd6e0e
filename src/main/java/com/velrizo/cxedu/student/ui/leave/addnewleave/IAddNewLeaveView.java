/*
 * Callbacks through which AddNewLeavePresenter reports a created or changed leave and the charge
 * teacher lookup to the leave form screen.
 */
package com.velrizo.cxedu.student.ui.leave.addnewleave;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.ChargeTeacherInfo;

public interface IAddNewLeaveView extends IBaseView, ILoadView {
    void addNewLeaveSuccess();
    void changeLeaveSuccess();
    void getChargeTeacherInfoSuccess(ChargeTeacherInfo teacherInfo);
    void getChargeTeacherInfoFailed();
}
