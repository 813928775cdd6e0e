/*
 * Callbacks the presenter calls on the detail screen after each successful request; the
 * loading-dialog and toast methods come from IBaseView and ILoadView.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costapplydetail;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.CostApply;

import java.util.List;

public interface ICostApplyDetailView extends IBaseView, ILoadView {
  void getApplyDetailSuccess(CostApply costApply);
  void approvalSuccess();
  void uploadFileSuccess(List<UploadFile> uploadFiles);
  void withdrawSuccess();
}
