/*
 * Runs the home message screen's network requests through four repositories and reports each
 * result to the attached IHomeMessageView. Every request gets the same lifecycle transformer
 * passed in at construction, which ties it to the owner's lifecycle. Requests that open a blocking
 * loading dialog (function edit, daily sign, message delete) close it on both success and failure;
 * the others update the view without a dialog. Most callbacks return early once the view has
 * detached, so a response that arrives after the screen closes is dropped. getView is called
 * unchecked where a request starts a dialog, so a view must be attached when those methods are
 * invoked.
 */
package com.velrizo.cxedu.student.ui.homemessage;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.NotificationNotice;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;
import com.velrizo.cxedu.student.http.repository.FunctionRepository;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;
import com.velrizo.cxedu.student.http.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class HomeMessagePresenter extends BasePresenter<IHomeMessageView> {

    /**
     * Applied to each repository call; because it is passed in rather than built here, the
     * caller's lifecycle decides when pending requests are cut off.
     */
    private LifecycleTransformer mLt;

    private FunctionRepository mFunctionRepository;

    private UserRepository mUserRepository;

    private OAManageRepository mOAManageRepository;

    private ConfigRepository mConfigRepository;

    public HomeMessagePresenter(LifecycleTransformer lifecycleTransformer,
                                FunctionRepository functionRepository,
                                UserRepository userRepository,
                                OAManageRepository oaManageRepository,
                                ConfigRepository configRepository) {
        mFunctionRepository = functionRepository;
        mUserRepository = userRepository;
        mOAManageRepository = oaManageRepository;
        mConfigRepository = configRepository;
        mLt = lifecycleTransformer;

    }

    /**
     * Sends the type and level together with the fixed value 7 as the fourth argument. On success
     * the view gets the data before the dialog is closed; on failure the error text is shown as a
     * toast.
     */
    public void getFunctionEdit(String functionType,
                                String codeLevel) {
        getView().startDialogLoading();
        mFunctionRepository.getNormalFunction(mLt, functionType, codeLevel,
                7, new RetrofitCallback<FunctionAllInfo>() {
                    @Override
                    public void onSuccess(ResultModel<FunctionAllInfo> resultModel) {
                        // When detached, the dialog is not stopped either, since the view that
                        // showed it is gone.
                        if (!isAttached()) {
                            return;
                        }
                        getView().getFunctionSuccess(resultModel.getData());
                        getView().stopDialogLoading();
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

    /**
     * Unlike getFunctionEdit, this closes the dialog before notifying the view of success; the
     * success callback carries no data.
     */
    public void dailySign() {
        getView().startDialogLoading();
        mUserRepository.dailySign(mLt, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel returnModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().dailySignSuccess();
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
     * No loading dialog here: the scrolling notices load in the background, and failure goes to a
     * dedicated view callback instead of a toast.
     */
    public void getScrollNotificationNotice() {
        mOAManageRepository.getHomeScrollNotification(mLt,
                new RetrofitCallback<List<NotificationNotice>>() {
                    @Override
                    public void onSuccess(ResultModel<List<NotificationNotice>> returnModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().getScrollNotificationNoticeSuccess(returnModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        // This callback goes to the view without the attachment check used
                        // elsewhere.
                        getView().getScrollNotificationNoticeFailed();
                    }
                });
    }

    /**
     * classIds is passed through unchanged, even when empty; the view receives the returned
     * strings or a bare failure notice with no error detail.
     */
    public void getCurrentCourse(ArrayList<String> classIds) {
        mOAManageRepository.getCurrentCourse(mLt, classIds,
                new RetrofitCallback<List<String>>() {
                    @Override
                    public void onSuccess(ResultModel<List<String>> returnModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().getCurrentCourseSuccess(returnModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().getCurrentCourseFailed();
                    }
                });

    }

    /**
     * Passes the fixed argument 1 to the repository. isPullToRefresh is captured by the callback
     * and handed back unchanged on both success and failure, so the view knows whether a
     * pull-to-refresh or a plain load finished.
     */
    public void getCmdMessageListNearest(boolean isPullToRefresh) {
        mConfigRepository.getCmdMessageListNearest(mLt, 1,
                new RetrofitCallback<List<CmdMessage>>() {
                    @Override
                    public void onSuccess(ResultModel<List<CmdMessage>> returnModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().getCmdMessageListSuccess(returnModel.getData(), isPullToRefresh);
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().getCmdMessageListFailed(isPullToRefresh);
                    }
                });
    }

    /**
     * Only messageId goes to the server. menuKey and dataId are captured and returned to the view
     * on success, so it can act on the entry they identify without the response carrying them.
     * Nothing is returned to the view on failure apart from the toast.
     */
    public void deleteCmdMessage(String messageId, String menuKey, String dataId) {
        getView().startDialogLoading();
        mConfigRepository.deleteCmdMessage(mLt, messageId,
                new RetrofitCallback() {
                    @Override
                    public void onSuccess(ResultModel returnModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        getView().deleteCmdMessageSuccess(menuKey, dataId);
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
