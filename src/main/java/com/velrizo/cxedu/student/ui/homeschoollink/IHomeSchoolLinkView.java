/*
 * Callbacks through which the presenter reports loaded conversations, a failed load, and a
 * finished group fetch to the screen.
 */
package com.velrizo.cxedu.student.ui.homeschoollink;

import com.hyphenate.chat.EMConversation;
import com.velrizo.cxedu.student.base.baseinterface.IBaseView;

import java.util.List;

public interface IHomeSchoolLinkView extends IBaseView {

    void getConversationsSuccess(List<EMConversation> conversations);

    void getConversationsFailed();

    void fetchGroupListSuccess();
}
