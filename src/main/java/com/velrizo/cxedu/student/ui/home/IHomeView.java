/*
 * Results that HomePresenter sends to the home screen. The toast and loading-dialog calls it also
 * makes come from the two inherited base interfaces.
 */
package com.velrizo.cxedu.student.ui.home;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.NotificationNotice;

import java.util.List;

public interface IHomeView extends IBaseView, ILoadView {

    void getFunctionSuccess(FunctionAllInfo functionAllInfo);

    void dailySignSuccess();

    void getScrollNotificationNoticeSuccess(List<NotificationNotice> notificationNoticeList);

    void getCurrentCourseSuccess(List<String> result);

    /**
     * The only failure callback declared here.
     */
    void getCurrentCourseFailed();
}
