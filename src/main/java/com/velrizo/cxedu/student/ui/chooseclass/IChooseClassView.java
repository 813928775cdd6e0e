/*
 * View contract for the class-choosing screen: the base view and loading calls plus one callback
 * that receives the class list.
 */
package com.velrizo.cxedu.student.ui.chooseclass;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.gradeclass.ClassInfo;

import java.util.List;

public interface IChooseClassView extends IBaseView, ILoadView {
    void getGradeClassesSuccess(List<ClassInfo> classInfos);
}
