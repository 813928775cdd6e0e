/*
 * Callbacks for the timetable screen: a fetched list, which may be null or empty, or a failed
 * fetch.
 */
package com.velrizo.cxedu.student.ui.live.play.course;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.TimeTable;

import java.util.List;

public interface ICourseView extends IBaseView, ILoadView {
    void getCourseSuccess(List<TimeTable> list);

    void getCourseFailed();
}
