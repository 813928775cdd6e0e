/*
 * Lets the search presenter hand back matches, or null after a failed search, and exposes
 * getPageIndex, computed from the rows loaded.
 */
package com.velrizo.cxedu.student.ui.chat.chathistory;

import com.hyphenate.chat.EMMessage;
import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

import java.util.List;

public interface IChatHistoryView extends IBaseView, ILoadView {
    int getPageIndex();
    void getHistorySuccess(List<EMMessage> getHistorySuccess);
}
