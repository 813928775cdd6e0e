/*
 * View contract for the call record screen; it extends only the paging view.
 */
package com.velrizo.cxedu.student.ui.conversationrecord;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;

public interface IConversationRecordView extends IBasePageView {

}
