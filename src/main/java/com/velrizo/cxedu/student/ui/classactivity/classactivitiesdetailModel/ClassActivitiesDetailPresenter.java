/*
 * Runs the detail screen's two network requests through the repository and relays each outcome to
 * the attached view. The detail request shows a blocking loading dialog and stops it on either
 * outcome. The file request, started by the view after a detail arrives, runs without one. Every
 * callback returns early when no view is attached.
 */
package com.velrizo.cxedu.student.ui.classactivity.classactivitiesdetailModel;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.classactivity.ActivityFileEntity;
import com.velrizo.cxedu.student.enity.classactivity.ClassActivitiesDetailEntity;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class ClassActivitiesDetailPresenter extends BasePresenter<IClassActivitiesDetailView> {
    private Context mContext;
    /**
     * Lifecycle transformer handed to each repository call so requests are tied to the owner's
     * lifecycle.
     */
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public ClassActivitiesDetailPresenter(Context mContext, LifecycleTransformer mLt, OAManageRepository mOAManageRepository) {
        this.mContext = mContext;
        this.mLt = mLt;
        this.mOAManageRepository = mOAManageRepository;
    }

    public void getClassActivitiesDetail(String activityId){
        getView().startDialogLoading();
        mOAManageRepository.getClassActivitiesDetail(mLt, activityId, new RetrofitCallback<ClassActivitiesDetailEntity>() {
            @Override
            public void onSuccess(ResultModel<ClassActivitiesDetailEntity> resultModel) {
                // A response that lands after detaching is ignored, including the stop of the
                // loading dialog.
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getClassActivitiesDetailSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                // On failure the error text is toasted before the view switches to its error
                // state, and the dialog is stopped last.
                getView().showToast(errorModel.toString());
                getView().getClassActivitiesDetailFailed();
                getView().stopDialogLoading();
            }
        });
    }

    public void getActivityFileList(String classActivitiesId){
        mOAManageRepository.getClassActivityFiles(mLt, classActivitiesId, new RetrofitCallback<List<ActivityFileEntity>>() {
            @Override
            public void onSuccess(ResultModel<List<ActivityFileEntity>> resultModel) {
                if (!isAttached()) {
                    return;
                }
                // Data may be null here; the view treats a null list like an empty one.
                getView().getActivityFileSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().getActivityFileFailed();
            }
        });

    }
}
