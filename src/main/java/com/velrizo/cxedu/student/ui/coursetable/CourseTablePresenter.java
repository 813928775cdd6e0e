/*
 * Fetches one day's timetable for a grade class through OAManageRepository and reports it to the
 * attached view. getTimeTable starts the loading dialog, then the repository callback stops it and
 * passes on either the list or the error's text. Both callbacks return without touching the view
 * if it has detached meanwhile, while the dialog start calls getView directly, so the view must be
 * attached before the first call.
 */
package com.velrizo.cxedu.student.ui.coursetable;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.TimeTable;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class CourseTablePresenter extends BasePresenter<ICourseTableView> {
    private OAManageRepository mOAManageRepository;
    /**
     * Lifecycle transformer handed to every repository call so requests follow the owning screen's
     * lifecycle.
     */
    private LifecycleTransformer mLt;

    public CourseTablePresenter(LifecycleTransformer lt, OAManageRepository oaManageRepository) {
        mOAManageRepository = oaManageRepository;
        mLt = lt;
    }

    public void getTimeTable(String dateTime, String gradeClass) {
        getView().startDialogLoading();
        mOAManageRepository.getTimeTable(mLt, dateTime, gradeClass, new RetrofitCallback<List<TimeTable>>() {
            @Override
            public void onSuccess(ResultModel<List<TimeTable>> data) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // The data is passed on unchecked, so the view receives null when the response has
                // no list.
                getView().getTimeTableSuccess(data.getData());
            }

            @Override
            public void onFailed(ErrorModel data) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().showToast(data.toString());
            }
        });
    }
}
