/*
 * Loads the conduct evaluation types for a student id through OAManageSource and reports the
 * outcome to the attached IConductTypeView. Each call opens a dialog loader first. The callback
 * closes it and forwards the data or the failure only if the view is still attached.
 */
package com.velrizo.cxedu.student.ui.conducttype;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.conduct.ConductType;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

public class ConductTypePresenter extends BasePresenter<IConductTypeView> {
    /**
     * Passed to the repository along with each request.
     */
    private LifecycleTransformer mLt;
    private OAManageSource mOAManageRepository;

    public ConductTypePresenter(LifecycleTransformer lt,
                                OAManageSource oaManageRepository) {
        mLt = lt;
        mOAManageRepository = oaManageRepository;
    }

    /**
     * 获取品德考评类型
     */
    public void getConductType(String studentId) {
        getView().startDialogLoading();

        mOAManageRepository.conductGetType(mLt,studentId, new RetrofitCallback<List<ConductType>>() {
            @Override
            public void onSuccess(ResultModel<List<ConductType>> rm) {
                // If the view has detached, the callback stops here and neither closes the loader
                // nor touches the view.
                if (!isAttached()) {
                    return;
                }

                getView().stopDialogLoading();
                // rm.getData() is passed on as is, and the view handles a null or empty list.
                getView().getConductTypeSuccess(rm.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }

                getView().stopDialogLoading();
                getView().getConductTypeFailed();
            }
        });
    }
}
