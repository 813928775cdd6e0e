package com.velrizo.cxedu.student.ui.classmail.classmailedit;

import android.annotation.SuppressLint;
import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.classmail.ClassMailMessage;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;


import java.util.List;

public class ClassMailEditPresenter extends BasePresenter<IClassMailEditView> {

    private Context mContext;
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public ClassMailEditPresenter(Context context, LifecycleTransformer lt, OAManageRepository oaManageRepository) {
        mContext = context;
        mLt = lt;
        mOAManageRepository = oaManageRepository;
    }


    /**
     * This shows the loading dialog. Both callbacks hide it only while the view is still attached,
     * so a late result after detach is dropped.
     */
    @SuppressLint("CheckResult")
    public void getClassMailMessageDetail(String id) {
        getView().startDialogLoading();
        mOAManageRepository.classMailGetMessageDetail(mLt, id,
                new RetrofitCallback<List<ClassMailMessage>>() {
                    @Override
                    public void onSuccess(ResultModel<List<ClassMailMessage>> resultModel) {
                        if (!isAttached()) {
                            return;
                        }

                        getView().stopDialogLoading();
                        getView().getClassMailMessageListSuccess(resultModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }

                        getView().stopDialogLoading();
                        getView().getClassMailMessageListFailed();
                    }
                });
    }

    /**
     * On failure the screen stays open with the typed text and shows the error model as a toast.
     * On success the view closes itself.
     */
    public void sendClassMailMessage(ClassMailMessage message) {
        getView().startDialogLoading();
        mOAManageRepository.classMailCreate(mLt, message, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                if (!isAttached()) {
                    return;
                }

                getView().stopDialogLoading();
                getView().sendClassMailMessageSuccess();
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
