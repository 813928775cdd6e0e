/*
 * Fetches a class's timetable for one date and passes it to the view. getCourse always shows the
 * loading view first. Each callback returns early once the view has detached; otherwise it stops
 * the loader and hands the view the raw data or a failure signal.
 */
package com.velrizo.cxedu.student.ui.live.play.course;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.TimeTable;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

public class CoursePresenter extends BasePresenter<ICourseView> {
    private Context mContext;
    private LifecycleTransformer mLt;

    private OAManageSource mOAManageRepository;

    /**
     * Takes the concrete OAManageRepository but stores it as OAManageSource, so only
     * OAManageSource methods are used.
     */
    public CoursePresenter(
            Context context,
            LifecycleTransformer lt,
            OAManageRepository oaManageRepository) {
        mContext = context;
        mLt = lt;
        mOAManageRepository = oaManageRepository;
    }

    public void getCourse(String date, String firstClassId) {
        // Precondition: a view must be attached, because getView is used here without an
        // isAttached check.
        getView().startLoading();
        mOAManageRepository.getTimeTable(mLt,
                date,
                firstClassId,
                new RetrofitCallback<List<TimeTable>>() {
                    @Override
                    public void onSuccess(ResultModel<List<TimeTable>> resultModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopLoading();
                        // The data is passed on unchecked and may be null; the view treats null as
                        // empty.
                        getView().getCourseSuccess(resultModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopLoading();
                        getView().getCourseFailed();
                    }
                });
    }
}
