/*
 * Callbacks the pay-record presenter uses to report the two-step submit: first the uploaded
 * voucher files, then the saved record.
 */
package com.velrizo.cxedu.student.ui.familycommittee.payrecordadd;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.UploadFile;

import java.util.List;

public interface IPayRecordAddView extends IBaseView, ILoadView {

    void addPayRecordSuccess();

    void uploadFileSuccess(List<UploadFile> uploadFileList);
}
