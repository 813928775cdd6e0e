/*
 * Callbacks the notification detail presenter reports through (detail loaded, detail failed,
 * notice marked read), with loading and base view behaviour inherited.
 */
package com.velrizo.cxedu.student.ui.notificationdetail;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.NotificationNotice;

public interface INotificationDetailView extends IBaseView, ILoadView {

    void updateNotificationNoticeSuccess();

    void getDetailSuccess(NotificationNotice news);

    void getDetailFailed();
}
