/*
 * Sends add, change and delete requests for a family number through UserRepository and reports the
 * outcome to IAddNewFamilyNumberView. Each call starts the loading dialog, and each callback, when
 * isAttached() holds, stops it and then calls the matching success method or shows the error as a
 * toast. All three methods follow the same shape and differ only in the repository call and the
 * success callback.
 */
package com.velrizo.cxedu.student.ui.family.familynumberaddnew;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.UserRepository;

public class AddNewFamilyNumberPresenter extends BasePresenter<IAddNewFamilyNumberView> {

    private LifecycleTransformer mLt;
    private Context mContext;
    private UserRepository mUserRepository;

    public AddNewFamilyNumberPresenter(Context context, LifecycleTransformer lt, UserRepository userRepository) {
        this.mContext = context;
        this.mLt = lt;
        this.mUserRepository = userRepository;
    }

    /**
     * studentId links the new number to a student, and the activity only calls this after a
     * student has been picked.
     */
    public void addFamilyNumber(String studentId, String telephone, String title) {
        getView().startDialogLoading();
        // The raw RetrofitCallback type is used here, and the result body is never read.
        mUserRepository.addFamilyNumber(mLt, studentId, telephone, title, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel result) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().addFamilyNumberSuccess();
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    // If isAttached() is false, neither stopDialogLoading nor the toast runs.
                    return;
                }
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }


    /**
     * Edits by record id, and the student link is not part of the request.
     */
    public void changeFamilyNumber(String id, String telephone, String title) {
        getView().startDialogLoading();
        mUserRepository.changeFamilyNumber(mLt, id, telephone, title, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel result) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().changeFamilyNumberSuccess();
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

    /**
     * The view finishes itself on deleteFamilyNumberSuccess, so a failure is the only outcome that
     * leaves the screen open.
     */
    public void deleteFamilyNumber(String id) {
        getView().startDialogLoading();
        mUserRepository.deleteFamilyNumber(mLt, id, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel result) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().deleteFamilyNumberSuccess();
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
