/*
 * Contract through which the presenter gives the contact screen a fetched list or reports a
 * failure, added to the shared base and loading-view calls.
 */
package com.velrizo.cxedu.student.ui.maillist;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.MailInfo;

import java.util.List;

public interface IMailListView extends IBaseView, ILoadView {

    void getMailListSuccess(List<MailInfo> teacherList);

    void getMailListFailed();
}
