/*
 * Fetches the class list for a school through UserRepository and hands it to IChooseClassView.
 * getGradeClasses opens the loading dialog. The repository call, bound by the lifecycle
 * transformer, then reports back through a RetrofitCallback. Either outcome closes the dialog if
 * the view is still attached. Success also passes the data on; failure shows nothing further.
 */
package com.velrizo.cxedu.student.ui.chooseclass;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.gradeclass.ClassInfo;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.UserRepository;

import java.util.List;

public class ChooseClassPresenter extends BasePresenter<IChooseClassView> {
    private Context mContext;
    private UserRepository mLoginRepository;
    /**
     * Lifecycle transformer from the activity, handed to the repository call so the request is
     * tied to the screen's lifecycle.
     */
    private LifecycleTransformer mLt;

    public ChooseClassPresenter(Context context, LifecycleTransformer lt,
                                UserRepository loginRepository) {
        mContext = context;
        mLoginRepository = loginRepository;
        mLt = lt;
    }


    /**
     * The view must already be attached, since getView is used here without the isAttached check
     * the callbacks make.
     */
    public void getGradeClasses(String schoolId) {
        getView().startDialogLoading();
        mLoginRepository.getGradeClasses(mLt, schoolId, new RetrofitCallback<List<ClassInfo>>() {
            @Override
            public void onSuccess(ResultModel<List<ClassInfo>> resultModel) {
                // A result that arrives after the view detached is dropped, dialog included,
                // rather than touching a gone screen.
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getGradeClassesSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
            }
        });
    }
}
