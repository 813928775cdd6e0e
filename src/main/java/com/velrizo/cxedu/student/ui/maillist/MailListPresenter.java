/*
 * Fetches the contact list for the screen through HomeSchoolLinkRepository and hands the result to
 * the attached IMailListView. It opens a loading dialog, then closes it when the request returns.
 * Each callback first checks that the view is still attached, so replies that arrive after
 * detaching are ignored.
 */
package com.velrizo.cxedu.student.ui.maillist;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.MailInfo;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.HomeSchoolLinkRepository;

import java.util.List;

public class MailListPresenter extends BasePresenter<IMailListView> {
    private Context mContext;
    private LifecycleTransformer mLt;
    private HomeSchoolLinkRepository mRepository;

    public MailListPresenter(Context context, LifecycleTransformer lt, HomeSchoolLinkRepository repository) {
        mContext = context;
        mLt = lt;
        mRepository = repository;
    }

    public void getTeacherMailList() {
        // The dialog opens before the request, so getView() must be attached when this is called.
        getView().startDialogLoading();
        mRepository.getTeacherMailList(mLt, new RetrofitCallback<List<MailInfo>>() {
            @Override
            public void onSuccess(ResultModel<List<MailInfo>> data) {
                // A reply arriving after the view detaches is ignored, so the view is not touched
                // after it is gone.
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().getMailListSuccess(data.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                // A failure is shown as a toast of the error model's text, and the loading dialog
                // is closed.
                getView().showToast(errorModel.toString());
                getView().stopDialogLoading();
            }
        });
    }
}
