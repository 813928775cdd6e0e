/*
 * Callbacks that a visit-object picker screen receives from its presenter: a failure notice, or
 * the loaded grade-class groups of teachers.
 */
package com.velrizo.cxedu.student.ui.visitor.visitobject;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.GradeClassesTeacherInfoWrapper;

import java.util.List;

public interface IVisitObjectView extends IBaseView,ILoadView {
    void getVisitObjectListFailed();

    void getVisitObjectListSuccess(List<GradeClassesTeacherInfoWrapper> data);
}
