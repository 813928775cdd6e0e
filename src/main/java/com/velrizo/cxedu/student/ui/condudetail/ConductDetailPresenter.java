/*
 * Fetches the detail of one conduct item by its id through OAManageRepository and hands the result
 * or the failure to the attached IConductDetailView. A dialog loader starts before the request and
 * is closed in either callback, but only while the view is still attached.
 */
package com.velrizo.cxedu.student.ui.condudetail;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.conduct.ConductDetail;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class ConductDetailPresenter extends BasePresenter<IConductDetailView> {
    private Context mContext;
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public ConductDetailPresenter(Context context,
                                  LifecycleTransformer lt,
                                  OAManageRepository oaManageRepository) {
        mContext = context;
        mLt = lt;
        mOAManageRepository = oaManageRepository;
    }

    /**
     * itemDetailId goes straight to the repository. On success the view gets rm.getData(), and on
     * error it gets getConductDetailFailed.
     */
    public void getConductDetail(String itemDetailId) {
        getView().startDialogLoading();

        mOAManageRepository.getConductDetail(mLt, itemDetailId, new RetrofitCallback<ConductDetail>() {
            @Override
            public void onSuccess(ResultModel<ConductDetail> rm) {
                // Returning early when the view has detached also skips stopDialogLoading, since
                // there is no view left to update.
                if (!isAttached()) {
                    return;
                }

                getView().stopDialogLoading();
                getView().getConductDetailSuccess(rm.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }

                getView().stopDialogLoading();
                getView().getConductDetailFailed();
            }
        });
    }
}
