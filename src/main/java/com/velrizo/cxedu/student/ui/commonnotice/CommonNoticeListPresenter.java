/*
 * Turns the notice activity's requests into ConfigRepository calls, each bound to the lifecycle
 * transformer handed in. The two list queries share the base class's generateCallback, keyed on
 * isRefresh. Deletion uses its own callback, which stops the loading dialog and either reports
 * success to the view or shows the error as a toast. Both delete callbacks do nothing once the
 * view is detached.
 */
package com.velrizo.cxedu.student.ui.commonnotice;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;

public class CommonNoticeListPresenter extends BaseRefreshLoadPresenter<ICommonNoticeListView> {
    /**
     * context
     */
    private Context mContext;

    /**
     * repository
     */
    private ConfigRepository mConfigRepository;

    /**
     * 生命周期绑定
     */
    private LifecycleTransformer mLt;


    public CommonNoticeListPresenter(Context context,
                                     LifecycleTransformer lt,
                                     ConfigRepository repository) {
        this.mContext = context;
        this.mConfigRepository = repository;
        this.mLt = lt;
    }

    /**
     * 获得通告消息
     *
     * @param menuKey   菜单
     * @param page      页
     * @param isRefresh 是否是刷新状态
     */
    public void getCmdMessageList(String menuKey, int page, boolean isRefresh) {
        // Lists notices for a single menu key; isRefresh only shapes the callback, which decides
        // how the result reaches the view.
        mConfigRepository.getCmdMessageList(mLt,
                menuKey,
                page,
                this.generateCallback(isRefresh));
    }

    /**
     * 获得所有菜单通告消息
     *
     * @param tabIndex  标签
     * @param page      页
     * @param isRefresh 是否是刷新状态
     */
    public void getAllCmdMessageList(int tabIndex, int page, boolean isRefresh) {
        // Lists notices across all menu keys of a tab, through the same callback path as the
        // single-menu query.
        mConfigRepository.getCmdMessageListAllMenuKeys(mLt,
                tabIndex,
                page,
                this.generateCallback(isRefresh));
    }

    /**
     * 删除通告消息
     *
     * @param recordId 消息id
     * @param menuKey  所属菜单
     * @param dataId   数据id
     */
    public void deleteCmdMessage(String recordId, String menuKey, String dataId) {
        // The dialog starts before the request; the callbacks below stop it only if the view is
        // still attached.
        getView().startDialogLoading();

        mConfigRepository.deleteCmdMessage(mLt,
                recordId,
                new RetrofitCallback() {
                    @Override
                    public void onSuccess(ResultModel resultModel) {
                        // A detached view means the screen is gone, so the result is dropped
                        // rather than sent to it.
                        if (!isAttached()) {
                            return;
                        }

                        getView().stopDialogLoading();
                        // menuKey and dataId come from this method's arguments, not from the
                        // response.
                        getView().deleteCmdMessageSuccess(menuKey, dataId);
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
