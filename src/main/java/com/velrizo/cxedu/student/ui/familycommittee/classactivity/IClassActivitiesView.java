/*
 * View contract for class-activity pages: paged results come through the base page view, plus a
 * separate callback that receives the whole about-me list at once.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classactivity;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivity;

import java.util.List;

public interface IClassActivitiesView extends IBasePageView, ILoadView {
    void getAboutMeSuccess(List<ClassActivity> activities);
}
