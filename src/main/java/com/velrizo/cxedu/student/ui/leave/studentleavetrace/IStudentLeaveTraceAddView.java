/*
 * Callbacks the leave-trace presenter makes into its screen: one when the trace is saved, and one
 * with the server's file records after attachments upload.
 */
package com.velrizo.cxedu.student.ui.leave.studentleavetrace;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.UploadFile;

import java.util.List;

public interface IStudentLeaveTraceAddView  extends IBaseView, ILoadView {

    void addTraceSuccess();

    void uploadFileSuccess(List<UploadFile> uploadFileList);
}
