/*
 * Sends member delete and save requests through OAManageSource and reports the outcome to the
 * attached view. Each method shows the dialog loader, passes the stored lifecycle transformer with
 * the request, and in either callback first checks that the view is still attached; if not, the
 * result is dropped and the loader is not stopped. Success stops loading and calls the matching
 * view callback; failure stops loading and toasts the error model's text.
 */
package com.velrizo.cxedu.student.ui.familycommittee.memberaddoredit;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

public class MemberAddOrEditPresenter extends BasePresenter<IMemberAddOrEditView> {

  private LifecycleTransformer mLt;

  private OAManageSource mOAManageRepository;

  public MemberAddOrEditPresenter(LifecycleTransformer lt, OAManageSource OAManageRepository) {
    this.mLt = lt;
    this.mOAManageRepository = OAManageRepository;
  }

  public void removeMember(String userId, String gradeClassId) {
    getView().startDialogLoading();
    // The repository takes the class ID before the user ID, the reverse of this method's parameter
    // order.
    mOAManageRepository.deleteMember(mLt, gradeClassId, userId, new RetrofitCallback<ResultModel>() {
      @Override
      public void onSuccess(ResultModel t) {
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        getView().deleteMemberSuccess();
      }

      @Override
      public void onFailed(ErrorModel errorModel) {
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        getView().showToast(errorModel.toString());
      }
    });
  }

  /**
   * userIds holds one user ID when editing or a comma-separated list when adding; permissionIds
   * may be empty.
   */
  public void saveMemberInfo(String organizationId, String permissionIds, String userIds) {
    getView().startDialogLoading();
    mOAManageRepository.saveMemberInfo(mLt, organizationId, permissionIds, userIds, new RetrofitCallback<ResultModel>() {
      @Override
      public void onSuccess(ResultModel t) {
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        getView().saveMemberInfoSuccess();
      }

      @Override
      public void onFailed(ErrorModel errorModel) {
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        getView().showToast(errorModel.toString());
      }
    });
  }
}
