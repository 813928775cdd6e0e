/*
 * Connects IClassMailEditView to OAManageRepository: it loads a letter thread by id and submits a
 * new letter. Each request shows the view's loading dialog. Every callback first checks isAttached
 * so that a detached view is never touched, then dismisses the dialog and reports success or
 * failure to the view. A separate Observable method walks a letter's parent chain by pid and
 * collects each fetched letter into a list the caller supplies.
 */
package com.velrizo.cxedu.student.ui.classmail.classmailedit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.classmail.ClassMailMessage;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.api.OAManageApi;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClassMailEditPresenter extends BasePresenter<IClassMailEditView> {

    private Context mContext;
    /**
     * Lifecycle transformer passed to every repository call.
     */
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public ClassMailEditPresenter(Context context, LifecycleTransformer lt, OAManageRepository oaManageRepository) {
        mContext = context;
        mLt = lt;
        mOAManageRepository = oaManageRepository;
    }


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
                        // The data may be null; the activity replaces a null list with an empty
                        // one.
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
     * Fetches letter id on an IO thread, appends it to data, and recurses on its pid until a pid
     * is empty or a response code is non-zero, then emits that same list. For example, letter C
     * with pid B, B with pid A and A with an empty pid emits [C, B, A]. The list is changed in
     * place, so each call needs a new list.
     */
    public Observable getClassMailMessageObservable(String id, List<ClassMailMessage> data) {
        // getApiObservable returns a raw Observable; the type is named here
        return ((Observable<ResultModel<ClassMailMessage>>) mOAManageRepository.getRetrofitManager()
                .getApiObservable(OAManageApi.class, "classMailGetMessageDetail",
                        RequestParams.create().put("id", id)))
                .subscribeOn(Schedulers.io())
                .flatMap(model -> {
                    // A non-zero code ends the walk and keeps the letters collected so far.
                    if (model.getCode() != 0) {
                        //这个地方直接返回现有的List
                        return Observable.just(data);
                    }

                    ClassMailMessage mailMessage = model.getData();
                    data.add(model.getData());

                    if (!TextUtils.isEmpty(mailMessage.getPid())) {
                        //递归进行查找上级的信件内容
                        return getClassMailMessageObservable(mailMessage.getPid(), data);
                    } else {
                        return Observable.just(data);
                    }
                });
    }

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
                // The text form of the error model is shown as the toast.
                getView().showToast(errorModel.toString());
            }
        });
    }
}
