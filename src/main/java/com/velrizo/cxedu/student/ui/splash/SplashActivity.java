/*
 * Entry screen that decides where the app goes next. onCreate sets the window up and drops out if
 * the task was only brought to front. Otherwise it registers with AppManager, requests a push
 * token and checks the privacy flag. A first read shows PrivacyDialog; otherwise checkLogin runs
 * after 1.5 seconds. checkLogin sends a cached user to MainActivity and anyone else to
 * GuidePageActivity on first start or GuideActivity later, then finishes. A result from the
 * permission guide with request code 128 closes the privacy dialog and runs checkLogin after 500
 * ms.
 */
package com.velrizo.cxedu.student.ui.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.chat.EMClient;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.manager.AppManager;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.manager.HMSPushHelper;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.ui.guide.GuideActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.PreferencesHelper;
import com.velrizo.cxedu.student.widget.dialog.PrivacyDialog;

public class SplashActivity extends AppCompatActivity {

    private PrivacyDialog mPrivacyDialog;
    private QMUIDialog mPermissionDialog;

    /**
     * Set when the user is sent from the permission dialog to the system app settings.
     */
    private boolean isResumeFromSetting = false;
    private boolean isFirstOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the splash opens with no transition.
        overridePendingTransition(0, 0);
        initWindows();
        super.onCreate(savedInstanceState);

        // When the launcher reopens an app whose task already exists, the intent carries
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT. Finishing here shows the existing screen instead of
        // restarting the flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        AppManager.getInstance().addActivity(this);

        HMSPushHelper.getInstance().getHMSToken(this);

        checkIsFirstReadPrivacy();
    }

    public void checkIsFirstReadPrivacy() {
        // The default of true means a missing key counts as a first read and shows the dialog.
        boolean isFirstReadPrivacy = PreferencesHelper.
                getBoolean("sp_key_is_first_read_splash_privacy", true);
        if (isFirstReadPrivacy) {
            showPrivacyDialog();
        } else {
            // new Handler() uses the current main-thread looper; checkLogin runs 1500 ms later.
            new Handler().postDelayed(this::checkLogin, 1500);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so every finish of this screen also leaves without animation.
        overridePendingTransition(0, 0);
    }

    public void checkLogin() {
        // Non-null cached user info counts as logged in.
        if (CatchManager.getUserInfo(this) != null) {
            // Groups and conversations are loaded only if an IM login happened before.
            if (IMManager.getInstance().isImLoginBefore()) {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }
            MainActivity.startAction(this);
            finish();
            return;
        }

        // When the flag reads false it is set to true before GuidePageActivity opens. Only that
        // launch sees the guide pages; later launches without a user go to GuideActivity.
        if (!PreferencesHelper.getBoolean("sp_is_first_start_app")) {
            PreferencesHelper.putBoolean("sp_is_first_start_app", true);
            GuidePageActivity.startAction(this);
        } else {
            GuideActivity.startAction(this);
        }
        finish();
    }

    @SuppressLint("CheckResult")
    public void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The grant result is ignored; checkLogin runs 1500 ms after the request completes,
        // whether permissions were granted or not.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> new Handler().postDelayed(SplashActivity.this::checkLogin, 1500));
    }

    private void showLosePermission() {
        // The dialog is built once and reused; the isShowing check stops a second show.
        if (mPermissionDialog == null) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
            builder.setMessage(R.string.notice_no_necessary_permission);
            QMUIDialogAction action = new QMUIDialogAction(this, R.string.notice_setting_now,
                    (dialog, index) -> {
                        dialog.dismiss();
                        DeviceUtil.jumpToAppSetting(this);
                        // Marks that the next resume follows a visit to the settings screen.
                        isResumeFromSetting = true;
                    });
            // Exit is added before the settings action, and the add order sets the button order.
            builder.addAction(new QMUIDialogAction(this, R.string.exit, (dialog, index) -> {
                dialog.dismiss();
                SplashActivity.this.finish();
            }));
            builder.addAction(action);
            mPermissionDialog = builder.create();
            // Neither Back nor an outside touch closes it, so one of the two actions must be
            // chosen.
            mPermissionDialog.setCancelable(false);
            mPermissionDialog.setCanceledOnTouchOutside(false);
        }
        if (!mPermissionDialog.isShowing()) {
            mPermissionDialog.show();
        }
    }

    public void initWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            // Unlike PermissionGuideActivity, pre-Lollipop devices here also get
            // FLAG_LAYOUT_NO_LIMITS.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | localLayoutParams.flags);
        }
    }

    private void showPrivacyDialog() {
        // A new dialog is made on each call; the field lets closePrivacyDialog dismiss it.
        mPrivacyDialog = new PrivacyDialog(this);
        mPrivacyDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 128: request code of the permission guide page
        if (resultCode == Activity.RESULT_OK && requestCode == 128) {
            // Any other request code or result leaves the dialog up. On a match checkLogin waits
            // 500 ms, shorter than the 1500 ms of the direct path.
            closePrivacyDialog();
            new Handler().postDelayed(this::checkLogin, 500);
        }
    }

    public void closePrivacyDialog() {
        // The null check covers a result arriving before any privacy dialog was created.
        if (mPrivacyDialog != null && mPrivacyDialog.isShowing()) {
            mPrivacyDialog.dismiss();
        }
    }
}
