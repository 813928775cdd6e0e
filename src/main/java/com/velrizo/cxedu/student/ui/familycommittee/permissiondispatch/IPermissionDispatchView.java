/*
 * Declares the callbacks the permission-dispatch screen receives: the loaded member permission
 * list on success, or a bare failure notice, alongside the base view and loading-state methods.
 */
package com.velrizo.cxedu.student.ui.familycommittee.permissiondispatch;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.MemberPermission;

import java.util.List;

public interface IPermissionDispatchView extends IBaseView, ILoadView {

  void getPermissionListSuccess(List<MemberPermission> memberPermissionList);

  void getPermissionListFailed();
}
