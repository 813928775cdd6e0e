/*
 * Declares the two outcomes the member-setting presenter reports to its screen, a loaded member
 * list or a failure, on top of the base and page-loading view contracts.
 */
package com.velrizo.cxedu.student.ui.familycommittee.membersetting;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.MemberWithPermission;

import java.util.List;

public interface IMemberSettingView extends IBaseView, ILoadView {
  void getMemberListSuccess(List<MemberWithPermission> list);

  void getMemberListFailed();
}
