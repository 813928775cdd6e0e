/*
 * Runs the cost-apply detail screen's requests: it loads one apply record, submits an approval,
 * uploads media files and withdraws an apply, and reports each result to an ICostApplyDetailView.
 * Each method shows a loading dialog, then calls OAManageRepository or ConfigRepository with the
 * shared lifecycle transformer. In the callback it returns early if the view has detached;
 * otherwise it stops the dialog and passes the data, or a toast with the error, to the view. The
 * view must be attached when a method is called, because getView() is used before the request
 * starts.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costapplydetail;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.ApprovalRequestBody;
import com.velrizo.cxedu.student.enity.familycommittee.CostApply;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class CostApplyDetailPresenter extends BasePresenter<ICostApplyDetailView> {
  private Context mContext;
  /**
   * Passed into every repository call. As an rxlifecycle transformer, it ties each request to the
   * lifecycle it was created for.
   */
  private LifecycleTransformer mLt;
  private OAManageRepository mOAManageRepository;
  private ConfigRepository mConfigRepository;

  public CostApplyDetailPresenter(Context context, LifecycleTransformer lt, OAManageRepository OAManageRepository,
      ConfigRepository configRepository) {
    mContext = context;
    mLt = lt;
    mOAManageRepository = OAManageRepository;
    mConfigRepository = configRepository;
  }

  public void getApplyDetail(String id) {
    getView().startDialogLoading();
    mOAManageRepository.getApplyDetailById(mLt, id, new RetrofitCallback<CostApply>() {
      @Override
      public void onSuccess(ResultModel<CostApply> model) {
        // The response can arrive after the view has detached, and this check skips every view
        // call in that case. The same check appears in each callback below.
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        getView().getApplyDetailSuccess(model.getData());
      }

      @Override
      public void onFailed(ErrorModel model) {
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        // The toast text is whatever the ErrorModel's toString returns.
        getView().showToast(model.toString());
      }
    });
  }

  public void approval(ApprovalRequestBody approvalRequestBody) {
    getView().startDialogLoading();
    mOAManageRepository.applyApproval(mLt, approvalRequestBody, new RetrofitCallback() {
      @Override
      public void onSuccess(ResultModel model) {
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        getView().approvalSuccess();
      }

      @Override
      public void onFailed(ErrorModel model) {
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        getView().showToast(model.toString());
      }
    });
  }


  public void uploadFiles(List<String> mediaSelectorList, String fileCategory) {
    getView().startDialogLoading();
    mConfigRepository.uploadFiles(mLt, fileCategory, mediaSelectorList,
        new RetrofitCallback<List<UploadFile>>() {
          @Override
          public void onSuccess(ResultModel<List<UploadFile>> model) {
            if (!isAttached()) {
              return;
            }
            // Unlike the other success paths, this one does not call stopDialogLoading, so the
            // dialog stays shown until the view stops it.
            getView().uploadFileSuccess(model.getData());
          }

          @Override
          public void onFailed(ErrorModel model) {
            if (!isAttached()) {
              return;
            }
            getView().showToast(model.toString());
            getView().stopDialogLoading();
          }
        });
  }

  public void withdrawApply(String applyId) {
    getView().startDialogLoading();
    mOAManageRepository.withdrawApply(mLt, applyId, new RetrofitCallback() {
      @Override
      public void onSuccess(ResultModel model) {
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        // The withdraw notice is shown before withdrawSuccess, so the toast appears even if the
        // view then closes or refreshes the screen.
        getView().showToast(R.string.notice_withdraw_success);
        getView().withdrawSuccess();
      }

      @Override
      public void onFailed(ErrorModel model) {
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        getView().showToast(model.toString());
      }
    });
  }
}
