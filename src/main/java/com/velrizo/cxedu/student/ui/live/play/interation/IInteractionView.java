/*
 * Callbacks that return a user profile lookup to the chat screen, echoing back the message text
 * and join or leave flags, or reporting failure.
 */
package com.velrizo.cxedu.student.ui.live.play.interation;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.enity.UserSimpleInfo;

public interface IInteractionView extends IBaseView {
    void getSimpleInfoSuccess(String content, UserSimpleInfo simpleInfo,
                              boolean isLeave, boolean isLiveInteractionNotice);

    void getSimpleInfoFailed();
}
