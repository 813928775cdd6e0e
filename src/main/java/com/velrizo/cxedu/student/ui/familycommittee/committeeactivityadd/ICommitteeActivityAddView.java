/*
 * View contract for adding a committee activity: the base and loading callbacks, plus one result
 * for the saved activity and one for uploaded files.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivityadd;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.UploadFile;

import java.util.List;

public interface ICommitteeActivityAddView extends IBaseView, ILoadView {
    void addCommitteeActivitySuccess();
    void uploadFileSuccess(List<UploadFile> files);
}
