/*
 * Callbacks that CostDetailPresenter drives, on top of the base and loading views. They cover the
 * combined detail load, its failure, a finished edit and a finished upload.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costdetail;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivity;
import com.velrizo.cxedu.student.enity.familycommittee.CostApply;
import com.velrizo.cxedu.student.enity.oafile.OAFileSearchById;

import java.util.List;

public interface ICostDetailView extends IBaseView, ILoadView {
    /**
     * Called only when all three detail responses returned code 0.
     */
    void getDataSuccess(
            ClassActivity classActivity,
            List<OAFileSearchById> oaFileSearchByIdList,
            CostApply costApply);
    /**
     * Covers both a nonzero response code and an error in the zipped stream.
     */
    void getDataFailed();

    void changeCostDetailSuccess();

    /**
     * Receives the data list of the upload response for the files passed to uploadFiles.
     */
    void uploadFileSuccess(List<UploadFile> uploadFileList);
}
