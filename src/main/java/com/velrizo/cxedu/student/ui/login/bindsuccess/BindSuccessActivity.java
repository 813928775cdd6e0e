/*
 * Shows a bind-success screen that counts 3, 2, 1 and then opens the main screen, or opens it
 * sooner when the enter button is tapped. onCreate runs initView, which sets up the top bar and
 * starts the countdown. The countdown's completion and the button click both lead to
 * goMainActivity. The countdown's Disposable is kept in a field so that onDestroy can stop it.
 */
package com.velrizo.cxedu.student.ui.login.bindsuccess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class BindSuccessActivity extends BaseActivity {


    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.countDownTextView)
    TextView mCountDownTextView;

    /**
     * Holds the running countdown, which is set in initView and disposed in onDestroy.
     */
    private Disposable mDisposable;

    /**
     * Only starts the activity and passes no extras.
     */
    public static void startAction(Activity activity){
        activity.startActivity(new Intent(activity,BindSuccessActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_bind_success;
    }

    @Override
    public boolean isNeedIMLogin() {
        return false;
    }

    @Override
    public void initView() {
        // After the top bar, a countdown starts: intervalRange(0, 3, 0, 1s) emits 0, 1 and 2 at 0,
        // 1 and 2 seconds, and the text shows 3 - value, which is 3, 2 and 1. It completes right
        // after the third value and then calls goMainActivity on the main thread.
        initTopBar();
        // 倒计时
       mDisposable = Flowable
               .intervalRange(0, 3, 0, 1, TimeUnit.SECONDS)
               .observeOn(AndroidSchedulers.mainThread())
               .doOnNext(aLong ->
                       mCountDownTextView.setText(getResources().
                               getString(R.string.login_bind_success_count_down_hint,
                               3 - aLong.intValue())))
               .doOnComplete(this::goMainActivity)
               .subscribe();

    }

    @Override
    public void initTopBar() {
        // Makes the status bar translucent with dark icons, and the back button just closes this
        // screen.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> finish());
        mTopBar.setBackgroundDividerEnabled(false);
    }


    @OnClick(R.id.enterButton)
    public void onViewClicked() {
        // Skips the rest of the countdown.
        goMainActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never ran. Disposing stops the countdown
        // so it cannot open the main screen after this activity is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 进入主页
     */
    public void goMainActivity() {
        // finish removes this screen, so Back from the main screen does not return here.
        MainActivity.startAction(this);
        finish();
    }
}
