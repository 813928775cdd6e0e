/*
 * Runs the notification requests for one fragment through OAManageRepository and passes the
 * results to its view. Two paged queries, for all notices or notices with one status, share the
 * same handling. Each callback does nothing if the view has detached. A success is passed to
 * refreshLoad, which is inherited. On a failure, refreshLoad is given null only when the list is
 * empty; otherwise the old rows stay and a toast is shown. The read update shows a loading dialog
 * and hides it on either outcome.
 */
package com.velrizo.cxedu.student.ui.notification;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.enity.NotificationNotice;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class NotificationPresenter extends BaseRefreshLoadPresenter<INotificationView> {

    private Context mContext;
    /**
     * Passed to every request, so each call follows the fragment's lifecycle.
     */
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public NotificationPresenter(Context context, LifecycleTransformer lifecycleTransformer, OAManageRepository oaManageRepository) {
        this.mContext = context;
        this.mLt = lifecycleTransformer;
        this.mOAManageRepository = oaManageRepository;
    }

    public void getAllNotification(int page, boolean isRefresh) {
        mOAManageRepository.getAllNotificationNotice(mLt, page, new RetrofitCallback<PageModel<NotificationNotice>>() {
            @Override
            public void onSuccess(ResultModel<PageModel<NotificationNotice>> resultModel) {
                // A response can arrive after the fragment has detached, so it is dropped in that
                // case.
                if (!isAttached()) return;
                refreshLoad(resultModel.getData(), true, isRefresh);
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;
                // With nothing on screen the failure goes to refreshLoad, so the base class can
                // show its failure state. With rows present they stay, and only the refresh or
                // load-more indicator is stopped.
                if(getView().isDataEmpty()){
                    refreshLoad(null, false, isRefresh);
                }else {
                    getView().showToast(errorModel.toString());
                    getView().finishRefreshLoad(isRefresh);
                }
            }
        });
    }

    /**
     * noticeType is sent to the server as the status filter, for example 1 or 0 from the activity.
     */
    public void getNotificationByStatus(int noticeType, int page, boolean isRefresh) {
        mOAManageRepository.getNotificationNoticeByStatus(mLt, noticeType, page, new RetrofitCallback<PageModel<NotificationNotice>>() {
            @Override
            public void onSuccess(ResultModel<PageModel<NotificationNotice>> resultModel) {
                if (!isAttached()) return;
                refreshLoad(resultModel.getData(), true, isRefresh);
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;
                if(getView().isDataEmpty()){
                    refreshLoad(null, false, isRefresh);
                }else {
                    getView().showToast(errorModel.toString());
                    getView().finishRefreshLoad(isRefresh);
                }
            }
        });
    }

    public void updateNotificationNoticeStatus(String noticeId) {
        // The dialog is shown before the request and closed in both onSuccess and onFailed.
        getView().startDialogLoading();
        mOAManageRepository.updateNotificationNoticeStatus(mLt, noticeId, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                // The id the caller gave is passed back, so the fragment can mark that notice with
                // IMManager.
                getView().updateNotificationStatusSuccess(noticeId);
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }

}
