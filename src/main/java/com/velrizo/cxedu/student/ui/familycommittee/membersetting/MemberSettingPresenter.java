/*
 * Loads the member-with-permission list for a grade class through the OA manage source and reports
 * the result to the attached member-setting view. It starts the dialog loading before the request,
 * and either callback stops the dialog and forwards the data or the failure. The lifecycle
 * transformer passed in at construction is handed to every request.
 */
package com.velrizo.cxedu.student.ui.familycommittee.membersetting;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.familycommittee.MemberWithPermission;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

public class MemberSettingPresenter extends BasePresenter<IMemberSettingView> {
  private OAManageSource mOAManageRepository;
  private LifecycleTransformer mLt;

  public MemberSettingPresenter(LifecycleTransformer lt, OAManageSource oaRepository) {
    this.mLt = lt;
    this.mOAManageRepository = oaRepository;
  }

  public void getMemberList(String gradeClassId) {
    // Needs an attached view, because getView() is used directly before the request is sent.
    getView().startDialogLoading();
    mOAManageRepository.getMemberWithPermissionList(mLt, gradeClassId, new RetrofitCallback<List<MemberWithPermission>>() {
      @Override
      public void onSuccess(ResultModel<List<MemberWithPermission>> resultModel) {
        // Drops a response that arrives after the view has detached, so no view method runs
        // without a screen.
        if (!isAttached()){
          return;
        }
        getView().stopDialogLoading();
        getView().getMemberListSuccess(resultModel.getData());
      }

      @Override
      public void onFailed(ErrorModel errorModel) {
        if (!isAttached()){
          return;
        }
        getView().stopDialogLoading();
        getView().getMemberListFailed();
      }
    });
  }
}
