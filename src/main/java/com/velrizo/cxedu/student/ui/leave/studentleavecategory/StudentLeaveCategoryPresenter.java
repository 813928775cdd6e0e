/*
 * Fetches leave categories from the OA manage repository and reports them to the attached view.
 * getStudentLeaveType shows the dialog loader, then sends the request bound to the activity's
 * lifecycle transformer. Each callback stops the loader and forwards either the data or the
 * failure to the view.
 */
package com.velrizo.cxedu.student.ui.leave.studentleavecategory;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.leave.LeaveCategory;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class StudentLeaveCategoryPresenter extends BasePresenter<IStudentLeaveCategoryView> {
    private OAManageRepository mOAManageRepository;
    private LifecycleTransformer mLt;

    public StudentLeaveCategoryPresenter(LifecycleTransformer lt, OAManageRepository oaManageRepository) {
        mLt = lt;
        mOAManageRepository = oaManageRepository;
    }

    public void getStudentLeaveType() {
        getView().startDialogLoading();
        mOAManageRepository.getLeaveCategory(mLt, new RetrofitCallback<List<LeaveCategory>>() {

            @Override
            public void onSuccess(ResultModel<List<LeaveCategory>> resultModel) {
                // The reply can arrive after the view has detached, so both callbacks return early
                // rather than touch a view that is gone.
                if (!isAttached()){
                    return;
                }
                getView().stopDialogLoading();
                // The list is passed on as received, possibly null, and the view handles empty
                // data.
                getView().getStudentLeaveCategorySuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }

                getView().stopDialogLoading();
                getView().getStudentLeaveCategoryFailed();
            }
        });
    }
}
