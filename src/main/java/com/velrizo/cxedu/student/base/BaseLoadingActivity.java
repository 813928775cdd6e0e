/*
 * Activity base that drives a PageLoadView for loading, empty and error states. Subclasses supply
 * that view through getGeneralLoadView, and every method here does nothing when it returns null.
 * stopLoading with a LoadState chooses what to show: STILL hides the view, ERROR shows fixed
 * network-error text with a retry button, and EMPTY shows the given image and text. The retry
 * button hides the view and calls retry, which subclasses override to reload.
 */
package com.velrizo.cxedu.student.base;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.base.baseinterface.LoadState;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

/**
 * Activity带有显示加载状态的Activity基类
 */
public abstract class BaseLoadingActivity<V extends IBaseView, P extends BasePresenter<V>> extends
        BaseActivity<V, P> implements ILoadView {
    /**
     * Hiding first clears the error screen before the reload; retry() does nothing here unless a
     * subclass overrides it.
     */
    View.OnClickListener mRetryOnClickListener = v -> {
        if (getGeneralLoadView() != null) {
            getGeneralLoadView().hide();
        }
        retry();
    };

    public void showEmptyData(){
        if (getGeneralLoadView() != null) {
            PageLoadView loadView = getGeneralLoadView();
            // Sets a 20 dp gap below the image, then shows the empty-data picture with no title
            // and the no-data text.
            loadView.setImageBottomMargin(QMUIDisplayHelper.dp2px(this, 20));
            loadView.showErrorImage(
                    R.drawable.bg_empty_data,
                    null,
                    ResourceHelper.getString(this, R.string.notice_no_data)
            );
        }
    }

    public void showLoadError(){
        if (getGeneralLoadView() == null) {
            return;
        }

        getGeneralLoadView().show(false, "", ResourceHelper.getString(this, R.string.notice_load_error_hint), ResourceHelper.getString(this, R.string.retry), mRetryOnClickListener);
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
        // Same as passing STILL, so it only hides the view.
        stopLoading(LoadState.STILL, 0, null, null);
    }

    public void stopLoadingEmpty(){
        stopLoading(
                LoadState.EMPTY,
                0,
                null,
                ResourceHelper.getString(this, R.string.notice_no_data)
        );
    }

    @Override
    public void stopLoading(LoadState state, @DrawableRes int resId, String title, String msg) {
        if (getGeneralLoadView() == null) {
            return;
        }

        // ERROR ignores resId, title and msg; a state with no case here, such as LOADING, leaves
        // the view as it is.
        switch (state) {
            case STILL:
                getGeneralLoadView().hide();
                break;
            case ERROR:
                getGeneralLoadView().show(
                        false,
                        ResourceHelper.getString(this, R.string.notice_network_error_title),
                        ResourceHelper.getString(this, R.string.notice_network_error_hint),
                        ResourceHelper.getString(this, R.string.retry),
                        mRetryOnClickListener
                );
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

    protected abstract PageLoadView getGeneralLoadView();

    @Override
    public void retry() {

    }
}
