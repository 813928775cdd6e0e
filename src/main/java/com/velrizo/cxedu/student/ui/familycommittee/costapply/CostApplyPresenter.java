/*
 * Runs the network calls behind the reimbursement screen: uploading local pictures, creating an
 * application and resubmitting an edited one. Each call starts the dialog loading first, and each
 * callback returns at once if the view has detached; otherwise it reports back through
 * ICostApplyView. uploadFiles leaves the loading running on success, because the view then calls
 * createApply or changeApply, which start loading again and stop it when they finish.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costapply;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.CostApplyRequestBody;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class CostApplyPresenter extends BasePresenter<ICostApplyView> {
  private ConfigRepository mConfigRepository;
  private OAManageRepository mOAManageRepository;
  /**
   * Passed to every repository call so requests follow the screen's lifecycle.
   */
  private LifecycleTransformer mLt;

  public CostApplyPresenter(LifecycleTransformer lifecycleTransformer,
                            OAManageRepository repository,
                            ConfigRepository configRepository) {
    mOAManageRepository = repository;
    mConfigRepository = configRepository;
    mLt = lifecycleTransformer;
  }

  public void createApply(CostApplyRequestBody costApply) {
    getView().startDialogLoading();
    mOAManageRepository.costApply(mLt, costApply, new RetrofitCallback() {
      @Override
      public void onSuccess(ResultModel resultModel) {
        // A result that arrives after the view detached is dropped, so getView is not used on a
        // closed screen.
        if (!isAttached()) {
          return;
        }

        getView().stopDialogLoading();
        getView().showToast(R.string.notice_add_success);
        getView().createApplySuccess();
      }

      @Override
      public void onFailed(ErrorModel errorModel) {
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        // Failures show the error model's text and keep the screen open so the user can submit
        // again.
        getView().showToast(errorModel.toString());
      }
    });
  }

  public void uploadFiles(List<String> fileList, String userId) {
    getView().startDialogLoading();
    mConfigRepository.uploadFiles(mLt, userId, fileList, new RetrofitCallback<List<UploadFile>>() {
      @Override
      public void onSuccess(ResultModel<List<UploadFile>> resultModel) {
        if (!isAttached()) {
          return;
        }
        // Loading is not stopped here; the follow-up request the view sends next takes over the
        // indicator.
        getView().uploadFileSuccess(resultModel.getData());
      }

      @Override
      public void onFailed(ErrorModel errorModel) {
        if (!isAttached()) {
          return;
        }
        getView().showToast(errorModel.toString());
        getView().stopDialogLoading();
      }
    });
  }

  public void changeApply(CostApplyRequestBody costApply) {
    getView().startDialogLoading();
    // An edit is sent through resetCostApplyStatus, with the body's status already set to 0 by the
    // activity.
    mOAManageRepository.resetCostApplyStatus(mLt, costApply, new RetrofitCallback() {
      @Override
      public void onSuccess(ResultModel resultModel) {
        if (!isAttached()) {
          return;
        }

        getView().stopDialogLoading();
        getView().showToast(R.string.notice_change_success);
        getView().changeApplySuccess();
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
