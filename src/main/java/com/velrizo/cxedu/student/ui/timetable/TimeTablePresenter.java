/*
 * Loads timetable entries for a start/end range through the repository and reports the outcome to
 * the view. A loading dialog is shown before the request and closed in either callback, followed
 * by the data on success or a toast with the error text on failure.
 */
package com.velrizo.cxedu.student.ui.timetable;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.TimeTable;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class TimeTablePresenter extends BasePresenter<ITimeTableView> {
    private OAManageRepository mOAManageRepository;
    /**
     * Lifecycle transformer handed unchanged to the repository with every request.
     */
    private LifecycleTransformer mLt;

    public TimeTablePresenter(LifecycleTransformer lt, OAManageRepository repository) {
        mOAManageRepository = repository;
        mLt = lt;
    }

    /**
     * 获取课程表数据
     * */
    public void getTimeTable(String startTime, String endTime) {
        getView().startDialogLoading();
        mOAManageRepository.getTimeTable(mLt, startTime, endTime, new RetrofitCallback<List<TimeTable>>() {
            @Override
            public void onSuccess(ResultModel<List<TimeTable>> result) {
                // If the view is no longer attached when the response arrives, the callback
                // returns without touching it, so the loading dialog is not stopped either.
                if(!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getTimeTableSuccess(result.getData());
            }

            @Override
            public void onFailed(ErrorModel error) {
                if(!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // The failure message shown is ErrorModel.toString() as it is.
                getView().showToast(error.toString());
            }
        });
    }
}
