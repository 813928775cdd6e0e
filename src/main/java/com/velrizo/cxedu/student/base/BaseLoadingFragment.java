/*
 * Fragment base that adds two loading indicators: an in-page PageLoadView supplied by the
 * subclass, and a modal loading dialog built on first use. The page view handles loading, empty
 * and error states much as BaseLoadingActivity does, but ERROR here shows the caller's image and
 * text instead of a retry button. showLoadError does show a retry button, whose listener hides the
 * view and calls retry. Page methods do nothing when the page view is null.
 */
package com.velrizo.cxedu.student.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.base.baseinterface.LoadState;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

/**
 * Fragment带有显示加载状态的Fragment的基类
 */

public abstract class BaseLoadingFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseFragment<V, P> implements ILoadView {
    private QMUITipDialog mProgressDialog = null;

    /**
     * Protected so subclasses can attach it to their own controls; it hides the page view before
     * calling retry.
     */
    protected View.OnClickListener mRetryOnClickListener = v -> {
        if (getGeneralLoadView() != null) {
            getGeneralLoadView().hide();
        }
        retry();
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void startLoading() {
        if (getGeneralLoadView() == null) {
            return;
        }

        getGeneralLoadView().show(true);
    }

    @Override
    public void stopLoading() {
        // With no page view, this calls retry() instead of hiding anything.
        if (getGeneralLoadView() == null) {
            retry();
            return;
        }

        getGeneralLoadView().hide();
    }

    @Override
    public void stopLoading(LoadState state, @DrawableRes int resId, String title, String msg) {
        if (getGeneralLoadView() == null) {
            return;
        }

        switch (state) {
            case STILL:
                getGeneralLoadView().hide();
                break;
            case ERROR:
                getGeneralLoadView().showErrorImage(
                        resId,
                        title,
                        msg
                );
                break;
            // LOADING hides the view just as STILL does; ERROR and EMPTY both show the caller's
            // image, title and message.
            case LOADING:
                getGeneralLoadView().hide();
                break;
            case EMPTY:
                getGeneralLoadView().showErrorImage(
                        resId,
                        title,
                        msg
                );
                break;
        }
    }

    public void showEmptyData(){
        if (getGeneralLoadView() == null) {
            return;
        }

        PageLoadView loadView = getGeneralLoadView();
        loadView.setImageBottomMargin(QMUIDisplayHelper.dp2px(mContext, 20));
        loadView.showErrorImage(
                R.drawable.bg_empty_data,
                null,
                ResourceHelper.getString(mContext, R.string.notice_no_data)
        );
    }

    public void showLoadError(){
        if (getGeneralLoadView() == null) {
            return;
        }

        // Shows an empty title, the load-error hint and a retry button wired to
        // mRetryOnClickListener.
        getGeneralLoadView().show(false, "", ResourceHelper.getString(mContext, R.string.notice_load_error_hint), ResourceHelper.getString(mContext, R.string.retry), mRetryOnClickListener);
    }

    /**
     * Builds the dialog once, with the loading icon and loading text. It ignores touches outside
     * but can still be cancelled with Back, and that setting is reapplied on every call.
     */
    private void instanceLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new QMUITipDialog.Builder(mContext)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(getResources().getString(R.string.notice_loading)).create();

            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setCancelable(true);
    }

    @Override
    public void startDialogLoading() {
        if (mProgressDialog == null) {
            instanceLoadingDialog();
        }
        // Shows only when not already showing, so repeated start calls have no extra effect.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void stopDialogLoading() {
        // Does nothing if the dialog was never built or is already hidden, so a stop call needs no
        // matching start.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected abstract PageLoadView getGeneralLoadView();

    @Override
    public void retry() {

    }
}
