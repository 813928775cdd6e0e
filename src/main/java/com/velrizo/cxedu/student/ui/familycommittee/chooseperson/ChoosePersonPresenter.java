/*
 * Loads the registered parents of one grade class for the person chooser and hands them to its
 * view. getGradeClassParentList shows the loading state and sends one request through the
 * home-school link repository with the screen's lifecycle transformer. On reply it stops loading
 * and either delivers the list or shows the error as a toast.
 */
package com.velrizo.cxedu.student.ui.familycommittee.chooseperson;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.GradeClassRegisterParent;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.HomeSchoolLinkRepository;

import java.util.List;

public class ChoosePersonPresenter extends BasePresenter<IChoosePersonView>{
    private HomeSchoolLinkRepository mHomeSchoolLinkRepository;

    public Context mContext;
    private LifecycleTransformer mLt;

    public ChoosePersonPresenter(Context context, LifecycleTransformer lt, HomeSchoolLinkRepository homeSchoolLinkRepository){
        this.mHomeSchoolLinkRepository = homeSchoolLinkRepository;
        this.mContext = context;
        this.mLt = lt;
    }

    public void getGradeClassParentList(String gradeClassId){
        // Loading starts before the request is sent, which is why both reply branches below stop
        // it.
        getView().startLoading();
        mHomeSchoolLinkRepository.getGradeClassRegisterParentList(
                mLt, gradeClassId, new RetrofitCallback<List<GradeClassRegisterParent>>() {
                    @Override
                    public void onSuccess(ResultModel<List<GradeClassRegisterParent>> pageModel) {
                        // A reply that arrives after the view has detached is dropped, so no UI
                        // call reaches a screen that is gone, and the loading state stays as it
                        // was.
                        if(!isAttached()){
                            return;
                        }
                        getView().stopLoading();
                        //业务逻辑，更新UI
                        getView().getGradeClassParentListSuccess(pageModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if(!isAttached()){
                            return;
                        }
                        getView().stopLoading();
                        // The error is shown as its toString text.
                        getView().showToast(errorModel.toString());
                    }
                }
        );
    }
}
