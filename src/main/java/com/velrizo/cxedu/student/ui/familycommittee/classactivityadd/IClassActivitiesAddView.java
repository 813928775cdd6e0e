/*
 * Callback contract for the add-class-activity screen: a presenter reports the fetched activity
 * task list and a successful add, alongside the base view and loading callbacks.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classactivityadd;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivitiesTask;

import java.util.List;

public interface IClassActivitiesAddView extends IBaseView, ILoadView {
    void getActivityTaskListSuccess(List<ClassActivitiesTask> classActivitiesTaskList);

    void addActivitySuccess();
}
