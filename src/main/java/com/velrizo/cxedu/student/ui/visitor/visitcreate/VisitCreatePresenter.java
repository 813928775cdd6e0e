/*
 * Sends a visit application through OAManageSource and passes the outcome to its view. visitCreate
 * shows a dialog loader first. Each callback stops the loader and then reports success or shows
 * the error text. Both callbacks return early, loader untouched, if the view was detached in the
 * meantime.
 */
package com.velrizo.cxedu.student.ui.visitor.visitcreate;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.visit.VisitCreateRequestBody;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

public class VisitCreatePresenter extends BasePresenter<IVisitCreateView>
{
    /**
     * The lifecycle transformer is passed to each request so it follows the screen's lifecycle.
     */
    private LifecycleTransformer mLt;

    private OAManageSource mOAManageRepository;

    public VisitCreatePresenter(LifecycleTransformer lt, OAManageSource oaManageRepository)
    {
        mLt = lt;
        mOAManageRepository = oaManageRepository;
    }

    public void visitCreate(int sectionRankId, int reportType, VisitCreateRequestBody body)
    {
        // The loader starts before the request and is stopped in both callbacks while the view is
        // attached.
        getView().startDialogLoading();
        mOAManageRepository.visitCreate(mLt, sectionRankId, reportType, body, new RetrofitCallback()
        {
            @Override
            public void onSuccess(ResultModel resultModel)
            {
                // A detached view means the screen is gone, so nothing is shown or finished.
                if (!isAttached())
                {
                    return;
                }

                getView().stopDialogLoading();
                getView().visitCreateSuccess();
            }

            @Override
            public void onFailed(ErrorModel errorModel)
            {
                if (!isAttached())
                {
                    return;
                }

                getView().stopDialogLoading();
                // The error reaches the user as the ErrorModel's toString text.
                getView().showToast(errorModel.toString());
            }
        });
    }
}
