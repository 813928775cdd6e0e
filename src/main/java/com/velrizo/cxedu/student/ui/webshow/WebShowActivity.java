/*
 * Full-screen activity that shows a single WebFragment with a translucent, light-mode status bar.
 * Callers start it through startAction with a URL, a title mode and a default title, and
 * optionally a menu key. initView reuses a fragment that already exists in the container or
 * creates a new one with the title bar shown and refresh off. When a menu key is passed, it is
 * handed to IMManager. Back presses go through the fragment so that they step through page history
 * first.
 */
package com.velrizo.cxedu.student.ui.webshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.ActivityUtil;

public class WebShowActivity extends BaseActivity {

    protected WebFragment webFragment = null;

    public static void startAction(Context context, String url, boolean isWebTitle, String defTitle, String menuKey) {
        Intent intent = new Intent(context, WebShowActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isWebTitle", isWebTitle);
        intent.putExtra("defTitle", defTitle);
        intent.putExtra("menuKey", menuKey);
        context.startActivity(intent);
    }

    public static void startAction(Context context, String url, boolean isWebTitle, String defTitle) {
        Intent intent = new Intent(context, WebShowActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isWebTitle", isWebTitle);
        intent.putExtra("defTitle", defTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {

        String url = getIntent().getStringExtra("url");
        String defTitle = getIntent().getStringExtra("defTitle");
        // Used only when the extra is absent: the page title is used when no default title is
        // given, and the default title is used otherwise. Both startAction overloads always set
        // the extra, so they bypass this default.
        boolean isWebTitle = getIntent().getBooleanExtra("isWebTitle", TextUtils.isEmpty(defTitle));

        // StatusBar Translucent
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // After the activity is recreated, the fragment manager has already restored the fragment,
        // so it is looked up first to avoid adding a second copy.
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.container);

        if (null == webFragment) {
            // The title bar is always shown and pull-to-refresh is always off for this screen.
            webFragment = WebFragment.newInstance(url, true, isWebTitle, defTitle, false);
            ActivityUtil.addFragmentToFragmentOrActivity(getSupportFragmentManager(), webFragment, R.id.container);
        }

        String menuKey = getIntent().getStringExtra("menuKey");
        // Only the four-argument startAction passes a menuKey; without it, IMManager is not
        // called.
        if (!TextUtils.isEmpty(menuKey)) {
            IMManager.getInstance().doAllReadCmdMessage(menuKey);
        }
    }

    @Override
    public void initTopBar() {

    }

    @Override
    public void onBackPressed() {
        // WebFragment.goBack either moves back in the WebView or finishes this activity, so super
        // is used only when no fragment was found.
        if (webFragment != null) {
            webFragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_web_show;
    }

    @Override
    public void initData() {

    }

}
