/*
 * Fetches a grade class's students through the user repository and hands them to the search view.
 * A loading dialog shows from the request until the success or failure callback runs while the
 * view is still attached.
 */
package com.velrizo.cxedu.student.ui.search;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.UserRepository;

import java.util.List;

public class SearchPresenter extends BasePresenter<ISearchView> {
    private Context mContext;
    private LifecycleTransformer mLt;
    private UserRepository mLoginRepository;

    public SearchPresenter(Context context, LifecycleTransformer lt, UserRepository loginRepository) {
        mContext = context;
        mLt = lt;
        mLoginRepository = loginRepository;
    }

    public void getStudentLists(String gradeClassId) {
        // getView is used here without an attach check, so this must be called only while the view
        // is attached.
        getView().startDialogLoading();
        mLoginRepository.getStudentList(mLt, gradeClassId,
                new RetrofitCallback<List<Student>>() {
                    @Override
                    public void onSuccess(ResultModel<List<Student>> resultModel) {
                        // The response can arrive after the view detaches. Returning early then
                        // skips both the result and stopDialogLoading.
                        if (!isAttached()) {
                            return;
                        }

                        // The list may be null; getStudentListSuccess ignores null and empty lists
                        // before the dialog is stopped.
                        getView().getStudentListSuccess(resultModel.getData());
                        getView().stopDialogLoading();
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }

                        // The error is shown to the user as its toString text.
                        getView().showToast(errorModel.toString());
                        getView().stopDialogLoading();
                    }
                });
    }
}
