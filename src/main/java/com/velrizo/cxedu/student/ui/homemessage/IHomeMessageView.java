/*
 * Callbacks through which HomeMessagePresenter delivers each request's outcome to the home screen:
 * a success method for each request, and separate failure methods only for the requests that show
 * no dialog. Loading dialogs and toasts come from the two extended interfaces.
 */
package com.velrizo.cxedu.student.ui.homemessage;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.NotificationNotice;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;

import java.util.List;

public interface IHomeMessageView extends IBaseView, ILoadView {
    void getFunctionSuccess(FunctionAllInfo allInfo);

    void dailySignSuccess();

    void getScrollNotificationNoticeSuccess(List<NotificationNotice> notices);

    void getScrollNotificationNoticeFailed();

    void getCurrentCourseSuccess(List<String> course);

    void getCurrentCourseFailed();

    /**
     * isPullToRefresh echoes the flag the presenter was called with.
     */
    void getCmdMessageListSuccess(List<CmdMessage> messages, boolean isPullToRefresh);

    void getCmdMessageListFailed(boolean isPullToRefresh);

    void deleteCmdMessageSuccess(String menuKey, String dataId);
}
