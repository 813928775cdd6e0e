/*
 * Loads the parent contact list of one grade class for IContactMailView. getGradeClassParentList
 * shows the loading dialog, then asks OAManageSource for the data with the lifecycle transformer
 * applied. On either outcome it closes the dialog and passes the result or failure to the view.
 */
package com.velrizo.cxedu.student.ui.familycommittee.contactmail;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteeContactMail;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

public class ContactMailPresenter extends BasePresenter<IContactMailView> {

    private OAManageSource mOAManagerRepository;
    /**
     * Lifecycle transformer from the activity, handed to each request to tie it to the screen's
     * lifecycle.
     */
    private LifecycleTransformer mLt;
    public Context mContext;


    public ContactMailPresenter(Context context,
                                LifecycleTransformer lt,
                                OAManageRepository
                                        repository) {
        mOAManagerRepository = repository;
        mContext = context;
        mLt = lt;
    }

    public void getGradeClassParentList(String gradeClassId) {

        getView().startDialogLoading();

        mOAManagerRepository.getGradeClassContactMail(mLt, gradeClassId, new RetrofitCallback<List<FamilyCommitteeContactMail>>() {
            @Override
            public void onSuccess(ResultModel<List<FamilyCommitteeContactMail>> resultModel) {
                // A reply arriving after the view detaches is dropped entirely, including closing
                // the dialog.
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // getData may be null; the view treats that like an empty list.
                getView().getFamilyCommitteeContactMailListSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // The error text is shown first; the view then decides whether a full error page
                // is also needed.
                getView().showToast(errorModel.toString());
                getView().getFamilyCommitteeContactMailListFailed();
            }
        });
    }
}
