/*
 * Callbacks the course table presenter needs from its screen: base view and loading calls, plus
 * delivery of a fetched timetable list.
 */
package com.velrizo.cxedu.student.ui.coursetable;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.TimeTable;

import java.util.List;

public interface ICourseTableView extends IBaseView, ILoadView {
    void getTimeTableSuccess(List<TimeTable> timeTableList);
}
