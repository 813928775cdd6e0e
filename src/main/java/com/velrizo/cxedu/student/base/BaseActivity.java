/*
 * Base for the app's screens, combining an MVP presenter, RxLifecycle binding, a loading dialog
 * and handling of IM connection problems. onCreate registers the activity with AppManager and
 * EventBus, sets and binds the layout, then creates the presenter; onDestroy undoes the
 * registrations and detaches the presenter. EMConnectEvent posts trigger either a forced re-login
 * or a dialog that offers to log in again, and imLogin reports its outcome back through
 * mIMHandler. Subclasses supply the layout, the presenter and the init hooks, which this class
 * declares but never calls itself.
 */
package com.velrizo.cxedu.student.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.baseinterface.IActivityView;
import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.IToastView;
import com.velrizo.cxedu.student.manager.AppManager;
import com.velrizo.cxedu.student.manager.CacheManager;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.event.EMConnectEvent;
import com.velrizo.cxedu.student.ui.guide.GuideActivity;
import com.velrizo.cxedu.student.util.Toaster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity
 */
public abstract class  BaseActivity<V extends IBaseView, P extends BasePresenter<V>>
                                            extends RxAppCompatActivity
                                            implements IToastView, IActivityView {

    /**
     * Null until createPresenter runs at the end of onCreate. It stays null if createPresenter
     * returns null, which onDestroy allows for.
     */
    protected P mPresenter;
    private QMUITipDialog mProgressDialog = null;
    /**
     * Set in onCreate; streams composed with it are disposed when the activity reaches DESTROY.
     */
    protected LifecycleTransformer mLt;

    @SuppressLint("HandlerLeak")
    private Handler mIMHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    showToast(R.string.notice_login_success);
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    break;
                case 101:
                    showToast(R.string.notice_login_failed);
                    reLoginWithClearCache(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * @return if need re-login IM
     * default to be true.
     * if you don't need to check IM,
     * you can set false in your view.
     */
    public boolean isNeedIMLogin() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate. ButterKnife needs the content view
        // already set. createPresenter runs after views are bound and mLt is assigned.
        setEnterAnim();
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(getGeneralLayoutId());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mLt = bindUntilEvent(ActivityEvent.DESTROY);
        mPresenter = createPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void setEnterAnim() {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_still);
    }

    @Override
    public void finish() {
        // Every plain finish() goes through the animated exit.
        finish(true);
    }

    @Override
    public void finish(boolean animated) {
        super.finish();
        if (animated) {
            overridePendingTransition(R.anim.slide_still, R.anim.slide_right_out);
        }
    }

    @Override
    public void showToast(String text) {
        Toaster.showShort(this, text);
    }

    @Override
    public void showToast(int resId) {
        Toaster.showShort(this, resId);
    }

    /**
     * Drops the saved fragment state so fragments are not restored.
     *
     * @param savedInstanceState outSate
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        // Pairs with the registration in onCreate; without it, EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    /**
     * create presenter
     *
     * @return presenter
     */
    public abstract P createPresenter();


    /**
     * initialize view
     */
    public abstract void initView();

    public abstract void initTopBar();

    /**
     * initialize data
     */
    public abstract void initData();

    @LayoutRes
    public abstract int getGeneralLayoutId();

    /**
     * Builds the dialog once. Both start methods call this only while the dialog is null, so the
     * setCancelable(true) below runs only when the dialog is first created.
     */
    private void instanceLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(getResources().getString(R.string.notice_loading))
                    .create();

            // not cancelable by touching outside
            mProgressDialog.setCanceledOnTouchOutside(false);
        }

        // default to be cancelable
        mProgressDialog.setCancelable(true);
    }

    public void startDialogLoading() {
        if (mProgressDialog == null) {
            instanceLoadingDialog();
        }

        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void stopDialogLoading() {
        // Does nothing when no dialog was created or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void startDialogLoadingWithoutCancel() {
        if (mProgressDialog == null) {
            instanceLoadingDialog();
        }

        mProgressDialog.setCancelable(false);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEMConnectStatus(EMConnectEvent emConnectEvent) {
        // Only the activity whose class name matches AppManager's current activity handles the
        // event, so screens of other classes ignore it; another instance of the same class would
        // also match.
        boolean isCurrentActivity = AppManager.getInstance().currentActivity()
                                              .getClass().getName().equals(this.getClass().getName());
        if (isNeedIMLogin() && isCurrentActivity) {
            // Code 100 forces a logout, a cache clear and a return to GuideActivity before the
            // toast; 101 asks the user through a dialog; any other code is ignored.
            switch (emConnectEvent.getErrorCode()) {
                case 100:
                    reLoginWithClearCache(true);
                    showToast(R.string.notice_account_delete);
                    break;
                case 101:
                    showLoginOtherDeviceDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The dialog is not cancelable, so the user must pick an action. Exit logs out with clearAll
     * false; re-login calls imLogin(true), whose result reaches mIMHandler.
     */
    private void showLoginOtherDeviceDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(R.string.notice_account_login_other_device)
                .addAction(0, R.string.exit_login, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> {
                            dialog.dismiss();
                            reLoginWithClearCache(false);
                        })
                .addAction(R.string.notice_relogin,
                        (dialog, index) -> {
                            dialog.dismiss();
                            imLogin(true);
                        })
                .create(R.style.QMUI_Dialog).show();
    }

    private void showAccountDeleteDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(R.string.notice_account_delete)
                .addAction(0, R.string.exit, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> {
                    dialog.dismiss();
                    exitApp();
                })
                .addAction(R.string.notice_relogin,
                    (dialog, index) -> {
                    dialog.dismiss();
                    reLoginWithClearCache(true);
                })
                .create(R.style.QMUI_Dialog);
    }

    /**
     * Clears the login cache, then finishes every activity tracked by AppManager.
     */
    public void exitApp() {
        CacheManager.clearWithLoginOut(this);
        AppManager.getInstance().finishApp();
    }

    /**
     * Runs the IM logout, clears the login cache, opens GuideActivity and finishes this activity,
     * in that order; the flag is forwarded to imLogout as clearAll.
     */
    public void reLoginWithClearCache(boolean isLogoutFail) {
        imLogout(isLogoutFail);
        CacheManager.clearWithLoginOut(this);
        GuideActivity.startAction(BaseActivity.this);
        finish();
    }

    public void imLogin(boolean isLoginActively) {
        // The user cannot cancel the loading dialog; it stays until one of the callbacks below
        // hides it.
        startDialogLoadingWithoutCancel();
        IMManager.getInstance().imCheckLogin(new EMCallBack() {
            @Override
            public void onSuccess() {
                // On success, groups and conversations are loaded and auto login is enabled. With
                // isLoginActively, the handler's message 100 loads them again and shows a toast.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().getOptions().setAutoLogin(true);
                stopDialogLoading();
                if (isLoginActively) mIMHandler.sendEmptyMessage(100);
            }

            @Override
            public void onError(int i, String s) {
                // On failure the dialog is hidden, and only with isLoginActively does message 101
                // lead to a toast and a full re-login.
                stopDialogLoading();
                if (isLoginActively) mIMHandler.sendEmptyMessage(101);
            }

            @Override
            public void onProgress(int i, String s) { }
        });
    }


    /**
     * clear, no callBack
     */
    public void imLogout(boolean clearAll) {
        // The logout outcome is ignored, since every callback is empty.
        IMManager.getInstance().logout(clearAll, new EMCallBack() {
            @Override
            public void onSuccess() { }
            @Override
            public void onError(int code, String error) { }
            @Override
            public void onProgress(int progress, String status) { }
        });
    }
}
