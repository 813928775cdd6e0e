/*
 * View contract for the choose-person screen: beyond base and load view behaviour, it receives the
 * fetched list of class-registered parents.
 */
package com.velrizo.cxedu.student.ui.familycommittee.chooseperson;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.GradeClassRegisterParent;

import java.util.List;

public interface IChoosePersonView extends IBaseView, ILoadView {
    void getGradeClassParentListSuccess(
            List<GradeClassRegisterParent> gradeClassRegisterParentList);
}
