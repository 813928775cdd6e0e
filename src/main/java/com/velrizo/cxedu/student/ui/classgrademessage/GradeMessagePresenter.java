/*
 * Passes the fragment's two requests to ConfigRepository: loading the nearest command messages and
 * deleting one message. It reports each outcome through the IGradeMessageView callbacks. The same
 * mLt is passed to every repository call. Every callback returns early once the view is detached,
 * so late responses never reach a destroyed fragment.
 */
package com.velrizo.cxedu.student.ui.classgrademessage;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;

import java.util.List;

public class GradeMessagePresenter extends BasePresenter<IGradeMessageView> {
    private LifecycleTransformer mLt;
    private ConfigRepository mConfigRepository;

    public GradeMessagePresenter(LifecycleTransformer lt, ConfigRepository configRepository) {
        mLt = lt;
        mConfigRepository = configRepository;
    }

    public void getCmdMessageListNearest(boolean isPullToRefresh, boolean isNeedLoading) {
        // A pull refresh never opens the dialog, because the refresh header shows progress; other
        // calls open it only when the caller asks.
        if(!isPullToRefresh && isNeedLoading) getView().startDialogLoading();
        mConfigRepository
                .getCmdMessageListNearest(mLt, 2, new RetrofitCallback<List<CmdMessage>>() {
                    @Override
                    public void onSuccess(ResultModel<List<CmdMessage>> response) {
                        if(!isAttached()) return;
                        // Closes the dialog for every non-pull result, including non-pull requests
                        // that did not open it.
                        if(!isPullToRefresh) getView().stopDialogLoading();
                        getView().getCmdMessageListSuccess(response.getData(), isPullToRefresh);
                    }

                    @Override
                    public void onFailed(ErrorModel error) {
                        if(!isAttached()) return;
                        if(!isPullToRefresh) getView().stopDialogLoading();
                        getView().getCmdMessageListFailed(isPullToRefresh);
                    }
                });
    }

    public void deleteCmdMessage(String id, String menuKey, String messageId) {
        // Deletion always blocks with the dialog until the server answers.
        getView().startDialogLoading();
        mConfigRepository.deleteCmdMessage(mLt, id, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel response) {
                if(!isAttached()) return;
                getView().stopDialogLoading();
                getView().deleteCmdMessageSuccess(menuKey, messageId);
            }

            @Override
            public void onFailed(ErrorModel error) {
                if(!isAttached()) return;
                getView().stopDialogLoading();
                // On failure the list is left unchanged and only the error text is shown.
                getView().showToast(error.toString());
            }
        });
    }
}
