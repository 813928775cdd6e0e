/*
 * Declares how the member-and-normal-person presenter reports a loaded candidate list or a failure
 * to its picker screen, on top of the base and load contracts.
 */
package com.velrizo.cxedu.student.ui.familycommittee.memeberwithnormal;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.MemberAndNormalPerson;

import java.util.List;

public interface IMemberWithNormalView extends IBaseView, ILoadView {
  void getMemberWithNormalListSuccess(List<MemberAndNormalPerson> list);

  void getMemberWithNormalListFailed();
}
