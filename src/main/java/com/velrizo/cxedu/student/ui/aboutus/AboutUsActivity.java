/*
 * Screen that shows a fixed layout under a top bar whose back button closes it. It loads no data
 * and has no presenter.
 */
package com.velrizo.cxedu.student.ui.aboutus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

/**
 * 关于我们：应用名称和版本
 */
public class AboutUsActivity extends BaseActivity {

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        initTopBar();
    }

    @Override
    public void initTopBar() {
        // Translucent status bar with dark icons, drawn over the light top bar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        MyTopBarLayout topBar = findViewById(R.id.topBar);
        topBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> finish());
        topBar.setTitle(R.string.about_us_title);
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, since this screen has nothing to load.
        return null;
    }
}
