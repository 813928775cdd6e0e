/*
 * Full-screen prompt, started for a result, that asks for external storage read and write
 * permissions. Both buttons end it with RESULT_OK: agree does so after the system permission
 * request completes, whatever the outcome, and disagree does so at once. The back key and
 * onBackPressed are both swallowed, so the buttons are the only way out. initWindows runs before
 * super.onCreate.
 */
package com.velrizo.cxedu.student.ui.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PermissionGuideActivity extends BaseActivity {

    /**
     * requestCode comes back in the caller's onActivityResult; SplashActivity acts only on 128.
     */
    public static void startAction(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PermissionGuideActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the window flags are set ahead of any setup the base
        // class does.
        initWindows();
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used for this screen.
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_permission_guide;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initTopBar() {
        // Translucent status bar with dark status icons.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    public void initWindows() {
        // Lollipop and later lay the content out under a transparent status bar. Older versions OR
        // in FLAG_TRANSLUCENT_STATUS so the existing window flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    @OnClick({R.id.permissionGuideAgreeTextView, R.id.permissionGuideDisagreeTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.permissionGuideAgreeTextView:
                // RxPermissions emits one boolean, true only if every listed permission was
                // granted. The subscriber ignores it, so the result is RESULT_OK either way.
                // observeOn keeps setResult and finish on the main thread.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            setResult(Activity.RESULT_OK);
                            finish();
                        });
                break;
            case R.id.permissionGuideDisagreeTextView:
                // Declining returns the same RESULT_OK as agreeing, so the caller continues the
                // same way.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the back key from reaching the default
        // handling; together with the empty onBackPressed, Back does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }
}
