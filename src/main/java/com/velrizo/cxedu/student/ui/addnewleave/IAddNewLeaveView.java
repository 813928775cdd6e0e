/*
 * Callbacks that AddNewLeavePresenter invokes on the leave form screen, added on top of the base
 * view and loading-dialog contracts.
 */
package com.velrizo.cxedu.student.ui.addnewleave;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.ChargeTeacherInfo;

public interface IAddNewLeaveView extends IBaseView,ILoadView {

    void addNewLeaveSuccess();
    
    void changeLeaveSuccess();

    void getChargeTeacherInfoSuccess(ChargeTeacherInfo data);

    void getChargeTeacherInfoFailed();
}
