/*
 * Loads the member permission list for a grade class and user through the OA manage repository and
 * reports the outcome to the attached view. The request shows a dialog loader, which each callback
 * stops before passing on the data or the failure.
 */
package com.velrizo.cxedu.student.ui.familycommittee.permissiondispatch;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.familycommittee.MemberPermission;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

public class PermissionDispatchPresenter extends BasePresenter<IPermissionDispatchView> {
  private LifecycleTransformer mLt;
  private OAManageSource mOAManageRepository;

  public PermissionDispatchPresenter(LifecycleTransformer lt, OAManageSource OAManageRepository) {
    mLt = lt;
    mOAManageRepository = OAManageRepository;
  }

  public void getPermissionList(String gradeClassId, String userId) {
    // getView is used here without an attach check, so this must only be called after onAttach, as
    // onCreate does.
    getView().startDialogLoading();
    mOAManageRepository.getPersonOrMemberPermissionList(mLt, gradeClassId, userId,
        new RetrofitCallback<List<MemberPermission>>() {
          @Override
          public void onSuccess(ResultModel<List<MemberPermission>> result) {
            // The response may arrive after the view is detached; returning early keeps the
            // callback from touching it.
            if (!isAttached()) {
              return;
            }
            getView().stopDialogLoading();
            getView().getPermissionListSuccess(result.getData());
          }

          @Override
          public void onFailed(ErrorModel errorModel) {
            if (!isAttached()) {
              return;
            }
            getView().stopDialogLoading();
            getView().getPermissionListFailed();
          }
        });
  }
}
