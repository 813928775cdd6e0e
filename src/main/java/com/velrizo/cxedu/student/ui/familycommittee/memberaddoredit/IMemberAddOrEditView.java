/*
 * Extends the base and load view contracts with the success callbacks the presenter calls after a
 * delete or save request.
 */
package com.velrizo.cxedu.student.ui.familycommittee.memberaddoredit;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface IMemberAddOrEditView extends IBaseView, ILoadView {
  /**
   * 删除成功
   */
  void deleteMemberSuccess();

  /**
   * 保存成功
   */
  void saveMemberInfoSuccess();
}
