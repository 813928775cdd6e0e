/*
 * Sends a message-board post and uploads files for the message-board screen, reporting each
 * outcome to an IMessageBoardView. Both methods show the view's loading dialog and call
 * ConfigRepository with the lifecycle transformer given at construction. In each callback they
 * check that the presenter is still attached before touching the view. The presenter must be
 * attached when either method is called, because both call getView() at once.
 */
package com.velrizo.cxedu.student.ui.meesageboard;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.MessageBoard;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class MessageBoardPresenter extends BasePresenter<IMessageBoardView> {

    private Context mContext;
    /**
     * Lifecycle transformer from the owning screen, handed to the repository along with every
     * request.
     */
    private LifecycleTransformer mLt;

    private OAManageRepository mOAManageRepository;
    private ConfigRepository mConfigRepository;

    public MessageBoardPresenter(Context context, LifecycleTransformer lt,
                                 OAManageRepository oaManageRepository, ConfigRepository configRepository) {
        this.mContext = context;
        this.mLt = lt;
        this.mOAManageRepository = oaManageRepository;
        this.mConfigRepository = configRepository;
    }

    /**
     * 留言板发送
     *
     * @param messageBoard 留言板信息
     */
    public void sendMessageBoard(MessageBoard messageBoard) {
        getView().startDialogLoading();
        mConfigRepository.messageBoardSend(mLt, messageBoard, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                // A reply can arrive after the view has detached. Returning here makes no view
                // call on a screen that is gone.
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().sendSuccess();
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                // The dialog is stopped on failure as well, so an error does not leave it showing
                // behind the toast.
                getView().showToast(errorModel.toString());
                getView().stopDialogLoading();
            }
        });
    }

    /**
     * 上传文件
     *
     * @param fileList 文件列表
     */
    public void uploadFiles(List<String> fileList, String request) {
        getView().startDialogLoading();
        mConfigRepository.uploadFiles(mLt, request, fileList, new RetrofitCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(ResultModel<List<UploadFile>> uploadFileResultModel) {
                if (!isAttached()) {
                    return;
                }
                // Unlike the failure path and sendMessageBoard, success does not stop the dialog
                // here; the uploaded file list goes straight to uploadFileSuccess.
                getView().uploadFileSuccess(uploadFileResultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().showToast(errorModel.toString());
                getView().stopDialogLoading();
            }
        });
    }
}
