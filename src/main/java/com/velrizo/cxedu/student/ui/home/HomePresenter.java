/*
 * Loads home screen data through three repositories and passes the results to the attached
 * IHomeView. Every request passes the shared lifecycle transformer mLt and completes later in a
 * callback. Each callback that does anything first checks isAttached and returns if the view is
 * gone. Function and daily-sign requests are wrapped in a loading dialog, while notification and
 * current-course requests run without one.
 */
package com.velrizo.cxedu.student.ui.home;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.NotificationNotice;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.FunctionRepository;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;
import com.velrizo.cxedu.student.http.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<IHomeView> {

    private FunctionRepository mFunctionRepository;
    private UserRepository mUserRepository;
    private OAManageRepository mOAManageRepository;

    /**
     * Passed unchanged to every repository call. It is declared raw, so its type parameter is not
     * checked here.
     */
    private LifecycleTransformer mLt;

    public HomePresenter(LifecycleTransformer lt,
                  FunctionRepository functionRepository,
                  UserRepository userRepository,
                  OAManageRepository oaManageRepository) {
        this.mFunctionRepository = functionRepository;
        this.mUserRepository = userRepository;
        this.mOAManageRepository = oaManageRepository;
        this.mLt = lt;
    }

    /**
     * The view must be attached when this is called, since getView runs before the request with no
     * isAttached check. Both callbacks close the loading dialog opened here.
     */
    public void getFunctionEdit(String startTime, String endTime) {
        getView().startDialogLoading();

        mFunctionRepository.getNormalFunction(mLt, startTime, endTime, 7, new RetrofitCallback<FunctionAllInfo>() {
            @Override
            public void onSuccess(ResultModel<FunctionAllInfo> result) {
                // If the view detached meanwhile, this returns without stopping the dialog,
                // because no view is left to update.
                if (!isAttached()) {
                    return;
                }
                getView().getFunctionSuccess(result.getData());
                getView().stopDialogLoading();
            }

            @Override
            public void onFailed(ErrorModel failed) {
                if (!isAttached()) {
                    return;
                }
                // The error reaches the user through its toString, so the toast text depends on
                // how ErrorModel formats itself.
                getView().showToast(failed.toString());
                getView().stopDialogLoading();
            }
        });
    }

    /**
     * Has the same attached-view precondition as getFunctionEdit. With the raw callback, the
     * response body is never read; only success or failure matters.
     */
    public void dailySign() {
        getView().startDialogLoading();
        mUserRepository.dailySign(mLt, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel result) {
                if (!isAttached()) {
                    return;
                }

                // The dialog is stopped before success is reported, the reverse of
                // getFunctionEdit's order.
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

    public void getScrollNotificationNotice() {
        mOAManageRepository.getHomeScrollNotification(mLt, new RetrofitCallback<List<NotificationNotice>>() {
            @Override
            public void onSuccess(ResultModel<List<NotificationNotice>> result) {
                if (!isAttached()) {
                    return;
                }

                getView().getScrollNotificationNoticeSuccess(result.getData());
            }

            // Failures are dropped silently, so the view hears only about successful loads.
            @Override
            public void onFailed(ErrorModel errorModel) {

            }
        });
    }

    public void getCurrentCourse(ArrayList<String> types) {
        // The types list is passed through as given. Unlike the notification request, a failure
        // here is still reported to the view through getCurrentCourseFailed.
        mOAManageRepository.getCurrentCourse(mLt, types, new RetrofitCallback<List<String>>() {
            @Override
            public void onSuccess(ResultModel<List<String>> result) {
                if (!isAttached()) {
                    return;
                }

                getView().getCurrentCourseSuccess(result.getData());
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
}
