/*
 * Callbacks that GradeMessagePresenter invokes on the fragment after loading or deleting command
 * messages; the isPullToRefresh flag lets the view close its refresh header.
 */
package com.velrizo.cxedu.student.ui.classgrademessage;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;

import java.util.List;

public interface IGradeMessageView extends IBaseView, ILoadView {
    void getCmdMessageListSuccess(List<CmdMessage> cmdMessageList, boolean isPullToRefresh);

    void getCmdMessageListFailed(boolean isPullToRefresh);

    void deleteCmdMessageSuccess(String menuKey, String messageId);
}
