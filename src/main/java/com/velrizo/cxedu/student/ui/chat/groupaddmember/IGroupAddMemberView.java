/*
 * Defines the callbacks GroupAddMemberPresenter makes into the add-member screen once a load or
 * add request finishes. The inherited view interfaces provide the loading-dialog and toast calls
 * the presenter uses around each request.
 */
package com.velrizo.cxedu.student.ui.chat.groupaddmember;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.ChatMemberCheckWrapper;
import com.velrizo.cxedu.student.enity.MailInfo;

import java.util.List;

public interface IGroupAddMemberView extends IBaseView, ILoadView {
    void getContactListSuccess(List<ChatMemberCheckWrapper> contactList);

    /**
     * Receives the parent, teacher or mail list, with no sign of which one it is.
     */
    void getMailInfoSuccess(List<MailInfo> mailInfoList);

    void getMailInfoFailed();

    /**
     * Called only after the add request succeeds, while a view is attached.
     */
    void addGroupMemberSuccess();
}
