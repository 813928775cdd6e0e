/*
 * Runs the edit screen's two network calls: loading the function info and saving the chosen menu
 * keys. Each call shows a loading dialog, and on success or failure it forwards the outcome to the
 * view and then hides the dialog.
 */
package com.velrizo.cxedu.student.ui.function;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.FunctionRepository;

public class FunctionEditPresenter extends BasePresenter<IFunctionEditView> {
  private FunctionRepository mFunctionRepository;
  /**
   * Lifecycle transformer from the activity, passed into every request.
   */
  private LifecycleTransformer mLt;

  public FunctionEditPresenter(LifecycleTransformer lt, FunctionRepository repository) {
    mFunctionRepository = repository;
    mLt = lt;
  }

  public void getFunctionGroupList(String schoolId, String userId, int code) {
    getView().startDialogLoading();
    mFunctionRepository.getNormalFunction(mLt, schoolId, userId, code,
            new RetrofitCallback<FunctionAllInfo>() {
              @Override
              public void onSuccess(ResultModel<FunctionAllInfo> resultModel) {
                // If the view is gone, the callback returns at once and skips both the view update
                // and the dialog stop.
                if (!isAttached()) return;
                getView().getFunctionGroupSuccess(resultModel.getData());
                getView().stopDialogLoading();
              }

              @Override
              public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;
                // Failures are shown as a toast of the error model's text.
                getView().showToast(errorModel.toString());
                getView().stopDialogLoading();
              }
            });
  }

  /**
   * menukeys is the string the activity builds from the grid's items.
   */
  public void saveFunctionEdit(String userId, String menukeys) {
    getView().startDialogLoading();
    mFunctionRepository.saveFunctionEdit(mLt, userId, menukeys, new RetrofitCallback() {
      @Override
      public void onSuccess(ResultModel resultModel) {
        if (!isAttached()) return;
        getView().saveFunctionEditSuccess();
        getView().stopDialogLoading();
      }

      @Override
      public void onFailed(ErrorModel errorModel) {
        if (!isAttached()) return;
        getView().showToast(errorModel.toString());
        getView().stopDialogLoading();
      }
    });
  }
}
