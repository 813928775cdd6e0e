/*
 * Loads the province, city and school tree for a login name through UserRepository and delivers it
 * to IChooseSchoolView. getSchoolLists opens the loading dialog. The lifecycle-bound repository
 * call then reports through a RetrofitCallback. If the view is still attached, success passes the
 * data and then closes the dialog. Failure shows the error model's text as a toast, then closes
 * the dialog.
 */
package com.velrizo.cxedu.student.ui.chooseschool;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.school.ProvinceBean;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.UserRepository;

import java.util.List;

public class ChooseSchoolPresenter extends BasePresenter<IChooseSchoolView> {
    private LifecycleTransformer mLt;
    private Context mContext;
    private UserRepository mLoginRepository;

    public ChooseSchoolPresenter(Context context, LifecycleTransformer lt,
                                 UserRepository mRepository) {
        mContext = context;
        mLt = lt;
        mLoginRepository = mRepository;
    }

    /**
     * Requires an attached view, as getView is called here before any isAttached check.
     */
    public void getSchoolLists(String loginName) {
        getView().startDialogLoading();
        mLoginRepository.getSchoolList(mLt, loginName, new RetrofitCallback<List<ProvinceBean>>() {
            @Override
            public void onSuccess(ResultModel<List<ProvinceBean>> resultModel) {
                // Results arriving after the view detached are dropped entirely, including the
                // dialog close.
                if (!isAttached()) {
                    return;
                }
                // Data is delivered before the dialog closes, so the columns are filled while it
                // is still showing.
                getView().getSchoolListsSuccess(resultModel.getData());
                getView().stopDialogLoading();
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                // The toast text is whatever ErrorModel.toString returns.
                getView().showToast(errorModel.toString());
                getView().stopDialogLoading();
            }
        });
    }
}
