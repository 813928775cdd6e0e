/*
 * Callbacks through which GroupMemberPresenter returns the fetched mute list, a mute-list failure
 * and a refreshed group to the screen, on top of the base view and loading contracts.
 */
package com.velrizo.cxedu.student.ui.chat.groupmember;

import com.hyphenate.chat.EMGroup;
import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

import java.util.List;

public interface IGroupMemberView extends IBaseView, ILoadView {
    void getForbiddenListFromServerSuccess(List<String> data);

    void getForbiddenListFromServerFailed();

    void getGroupFromServerSuccess(EMGroup group);
}
