/*
 * Callbacks RemarkPresenter makes on its view: approvalSuccess after the approval request
 * succeeds, uploadFileSuccess with the uploaded files.
 */
package com.velrizo.cxedu.student.ui.familycommittee.remark;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.UploadFile;

import java.util.List;

public interface IRemarkView extends IBaseView, ILoadView {
    void approvalSuccess();

    void uploadFileSuccess(List<UploadFile> uploadFiles);
}
