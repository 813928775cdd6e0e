/*
 * Shows a short countdown after a successful binding, then opens MainActivity when the countdown
 * ends or the enter button is tapped. initView starts an RxJava timer: its ticks update the
 * countdown text on the main thread, and its completion navigates. onDestroy disposes the timer so
 * that navigation cannot fire after the screen is gone.
 */
package com.velrizo.cxedu.student.ui.bindsuccess;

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

/**
 * des: 绑定成功提示页
 */
public class BindSuccessActivity extends BaseActivity {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.countDownTextView)
    TextView mCountDownTextView;

    private Disposable mDisposable;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, BindSuccessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_bind_success;
    }

    @Override
    public void initView() {
        initTopBar();
        final int DELAY_TIME = 3;
        // intervalRange(0, 3, 0, 1, SECONDS) emits 0, 1 and 2 at 0 s, 1 s and 2 s. The text
        // therefore shows 3, 2, 1 (DELAY_TIME minus the tick), and completion, which opens the
        // main screen, follows straight after the third tick.
        mDisposable = Flowable.intervalRange(0, DELAY_TIME, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> mCountDownTextView.setText(getResources().getString(R.string.login_bind_success_count_down_hint, DELAY_TIME - aLong.intValue())))
                .doOnComplete(this::goMainActivity).subscribe();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());
        mTopBar.setBackgroundDividerEnabled(false);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing matters when the user leaves early through back or the enter button, since
        // both lead to finish and then here. Without it, doOnComplete would still start
        // MainActivity once the timer ran out.
        if(mDisposable != null){
            mDisposable.dispose();
        }
    }

    @OnClick(R.id.enterButton)
    public void onViewClicked() {
        goMainActivity();
    }


    @Override
    public boolean isNeedIMLogin() {
        return false;
    }

    /**
     * Starts the main screen and finishes this one so it does not remain on the back stack.
     */
    public void goMainActivity(){
        MainActivity.startAction(this);
        finish();
    }
}
