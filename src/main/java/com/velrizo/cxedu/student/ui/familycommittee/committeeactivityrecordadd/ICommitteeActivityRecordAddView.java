/*
 * Callbacks the record-add presenter uses to report a saved record or the uploaded files, on top
 * of the base view and loading methods.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivityrecordadd;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.UploadFile;

import java.util.List;

public interface ICommitteeActivityRecordAddView extends IBaseView, ILoadView {
    void addCommitteeActivityRecordSuccess();

    void uploadFileSuccess(List<UploadFile> data);
}
