/*
 * Runs the two network calls behind the notification detail screen: loading a notice with its read
 * situation and marking a notice as read. Each call first shows the view's dialog loading, passes
 * the lifecycle transformer to the OAManageRepository, and in its callbacks stops the loading and
 * reports to the view. Callbacks return early when isAttached() is false, so a response arriving
 * after detach makes no view calls.
 */
package com.velrizo.cxedu.student.ui.notificationdetail;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.NotificationNotice;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class NotificationDetailPresenter extends BasePresenter<INotificationDetailView> {

    private LifecycleTransformer mLt;
    private Context mContext;
    private OAManageRepository mOAManageRepository;

    public NotificationDetailPresenter(
            Context context, LifecycleTransformer lifecycleTransformer,
            OAManageRepository oaManageRepository) {
        mContext = context;
        mLt = lifecycleTransformer;
        this.mOAManageRepository = oaManageRepository;
    }

    /**
     * The view must be attached when this is called, since getView() runs before any check; the
     * response body is ignored, only success or failure matters.
     */
    public void updateNotificationNoticeStatus(String id) {
        getView().startDialogLoading();
        mOAManageRepository.updateNotificationNoticeStatus(
                mLt, id, new RetrofitCallback() {
                    @Override
                    public void onSuccess(ResultModel result) {
                        // The response may arrive after the screen has detached, so isAttached
                        // guards every view call in each callback.
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        getView().updateNotificationNoticeSuccess();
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

    public void getNotificationNoticeDetail(String id) {
        getView().startDialogLoading();
        mOAManageRepository.getNotificationNoticeWithReadSituationById(
                mLt, id, new RetrofitCallback<NotificationNotice>() {
                    @Override
                    public void onSuccess(ResultModel<NotificationNotice> result) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        // result.getData() may be null; the view treats that as a load error.
                        getView().getDetailSuccess(result.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        getView().getDetailFailed();
                    }
                });
    }
}
