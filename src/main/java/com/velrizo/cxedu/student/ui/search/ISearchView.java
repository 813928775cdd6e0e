/*
 * Search screen contract: base and loading behaviour plus a callback that receives the fetched
 * student list.
 */
package com.velrizo.cxedu.student.ui.search;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.Student;

import java.util.List;

public interface ISearchView extends IBaseView, ILoadView {
    void getStudentListSuccess(List<Student> studentList);
}
