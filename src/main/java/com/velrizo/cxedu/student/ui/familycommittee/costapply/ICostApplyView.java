/*
 * Callbacks that CostApplyPresenter uses to report results back to the reimbursement screen, added
 * to the base view and loading contracts.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costapply;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.UploadFile;

import java.util.List;

public interface ICostApplyView extends IBaseView, ILoadView {
  void createApplySuccess();

  void withdrawSuccess();

  void uploadFileSuccess(List<UploadFile> uploadFileList);

  void changeApplySuccess();
}
