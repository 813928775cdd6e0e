/*
 * Runs the screen's two network calls through OAManageRepository, wrapping each in the view's
 * dialog loading indicator. Both callbacks return early once the view is detached; otherwise they
 * stop the indicator and either forward the result to the view or show the error's string as a
 * toast. mLt is passed to each repository call.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classactivityadd;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.familycommittee.AddActivityRequestBody;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivitiesTask;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class ClassActivitiesAddPresenter extends BasePresenter<IClassActivitiesAddView> {

    private OAManageRepository mOAManageRepository;
    private LifecycleTransformer mLt;


    public ClassActivitiesAddPresenter(LifecycleTransformer lt,
                OAManageRepository oaManageRepository) {
        this.mOAManageRepository = oaManageRepository;
        this.mLt = lt;
    }

    /**
     * Calls getView() before the request, so the view must already be attached, as onCreate does.
     */
    public void getActivityTaskList(String activityId,String userId) {
        getView().startDialogLoading();
        mOAManageRepository.getClassActivitiesTaskList(mLt, activityId, userId,new RetrofitCallback<List<ClassActivitiesTask>>() {
            @Override
            public void onSuccess(ResultModel<List<ClassActivitiesTask>> response) {
                // A response that arrives after detach is ignored, leaving the view untouched.
                if (!isAttached()) {
                    return;
                }

                getView().stopDialogLoading();
                // The data may be null; the activity ignores a null list.
                getView().getActivityTaskListSuccess(response.getData());
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) {
                    return;
                }

                getView().stopDialogLoading();
                getView().showToast(error.toString());
            }
        });
    }

    public void addActivity(AddActivityRequestBody body) {
        getView().startDialogLoading();
        // Only success or failure matters here; the result body is not read.
        mOAManageRepository.addNewActivity(mLt, body, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel result) {
                if (!isAttached()) {
                    return;
                }

                getView().stopDialogLoading();
                // The activity then posts its refresh event and finishes.
                getView().addActivitySuccess();
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) {
                    return;
                }

                getView().stopDialogLoading();
                getView().showToast(error.toString());
            }
        });
    }
}
