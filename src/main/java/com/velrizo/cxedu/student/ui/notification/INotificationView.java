/*
 * View contract for notification lists: paged loading plus a callback once a notice is marked
 * read.
 */
package com.velrizo.cxedu.student.ui.notification;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface INotificationView extends IBasePageView, ILoadView {
    void updateNotificationStatusSuccess(String noticeId);
}
