/*
 * Callbacks ChatGroupPresenter uses to report the server group list: a list, possibly null or
 * empty, or a failure.
 */
package com.velrizo.cxedu.student.ui.chat.chatgroup;

import com.hyphenate.chat.EMGroup;
import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

import java.util.List;

public interface IChatGroupView extends IBaseView, ILoadView {
    void getChatGroupSuccess(List<EMGroup> groupList);

    void getChatGroupFailed();
}
