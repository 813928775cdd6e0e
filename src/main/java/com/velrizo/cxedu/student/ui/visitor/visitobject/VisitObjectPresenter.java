/*
 * Fetches the teachers grouped by grade class for a comma-separated list of class ids and hands
 * them to the attached view. A dialog spinner is shown before the request and stopped on either
 * outcome. Both callbacks skip the view entirely once it is detached.
 */
package com.velrizo.cxedu.student.ui.visitor.visitobject;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.GradeClassesTeacherInfoWrapper;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

public class VisitObjectPresenter extends BasePresenter<IVisitObjectView> {

    private OAManageSource mOAManageRepository;
    private LifecycleTransformer mLt;

    public VisitObjectPresenter(LifecycleTransformer lt, OAManageSource oaManageSource) {
        mOAManageRepository = oaManageSource;
        mLt = lt;
    }

    public void getVisitObjectList(String gradeClassIds){
        // getView() is called here before any attach check, so the view must already be attached
        // when this method runs.
        getView().startDialogLoading();
        mOAManageRepository.getGradeClassesTeacherInfo(mLt, gradeClassIds, new RetrofitCallback<List<GradeClassesTeacherInfoWrapper>>() {
            @Override
            public void onSuccess(ResultModel<List<GradeClassesTeacherInfoWrapper>> resultModel) {
                if(!isAttached())
                    return;
                getView().stopDialogLoading();
                // The data may be null here; the view treats null the same as an empty list.
                getView().getVisitObjectListSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if(!isAttached())
                    return;
                getView().stopDialogLoading();
                getView().getVisitObjectListFailed();
            }
        });
    }
}
