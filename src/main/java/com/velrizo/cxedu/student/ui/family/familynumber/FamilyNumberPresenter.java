/*
 * Fetches the family number list from UserRepository and hands it to the attached
 * IFamilyNumberView, with startDialogLoading before the request and stopDialogLoading in its
 * callbacks. Both callbacks stop the loading and then either deliver the data or show the error as
 * a toast.
 */
package com.velrizo.cxedu.student.ui.family.familynumber;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.FamilyNumber;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.UserRepository;

import java.util.List;

public class FamilyNumberPresenter extends BasePresenter<IFamilyNumberView> {

    private Context mContext;
    private LifecycleTransformer mLt;
    private UserRepository mUserRepository;

    /**
     * mLt is the activity's lifecycle transformer, passed unchanged into the repository request.
     */
    public FamilyNumberPresenter(Context context, LifecycleTransformer lt, UserRepository userRepository) {
        this.mContext = context;
        this.mLt = lt;
        this.mUserRepository = userRepository;
    }

    public void getFamilyNumberList() {
        getView().startDialogLoading();
        mUserRepository.getFamilyNumberListByUser(mLt, new RetrofitCallback<List<FamilyNumber>>() {
            @Override
            public void onSuccess(ResultModel<List<FamilyNumber>> result) {
                // When isAttached() is false the callback returns before any view call, including
                // stopDialogLoading.
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // The data is passed on as is, and the activity drops a null list.
                getView().getFamilyNumberSuccess(result.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }

}
