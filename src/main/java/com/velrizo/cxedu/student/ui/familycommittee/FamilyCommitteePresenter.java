/*
 * Loads the family committee menu for a grade class and reports the result to the attached view.
 * getFamilyCommitteePermissions shows a dialog loader and queries the repository with the
 * lifecycle transformer and the id. Either callback then stops the loader before calling the
 * matching view method.
 */
package com.velrizo.cxedu.student.ui.familycommittee;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteeFunction;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.FunctionRepository;

import java.util.List;

public class FamilyCommitteePresenter extends BasePresenter<IFamilyCommitteeView> {

    private LifecycleTransformer mLt;
    private FunctionRepository mFunctionRepository;

    public FamilyCommitteePresenter(LifecycleTransformer lt, FunctionRepository functionRepository) {
        mLt = lt;
        mFunctionRepository = functionRepository;
    }

    public void getFamilyCommitteePermissions(String gradeClassId) {
        // Needs an attached view, since getView() is called at once; FamilyCommitteeActivity calls
        // onAttach before initData for this reason.
        getView().startDialogLoading();
        mFunctionRepository.getFamilyCommitteeHomeFunction(mLt, gradeClassId, new RetrofitCallback<List<FamilyCommitteeFunction>>() {
            @Override
            public void onSuccess(ResultModel<List<FamilyCommitteeFunction>> results) {
                // A response that arrives after the view has detached is dropped, so no view
                // method runs for it.
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getFamilyCommitteeFunctionListSuccess(results.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getFamilyCommitteeFunctionListFailed();
            }
        });
    }
}
