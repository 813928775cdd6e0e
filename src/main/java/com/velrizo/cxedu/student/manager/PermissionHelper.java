/*
 * Maps a feature group from PermissionGroupType to its Android permission strings and builds a
 * PermissionManager for an activity or fragment. The overload with listeners wraps the caller's
 * callback. A grant, a disabled dialog or a finishing activity passes the result through
 * unchanged. Any other denial shows a non-cancelable dialog that leads to the app's system
 * settings page. Rationale calls always pass straight through.
 */
package com.velrizo.cxedu.student.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.tsclown.permission.PermissionCallback;
import com.tsclown.permission.PermissionManager;

/**
 * 权限申请：按功能分组映射到 Android 权限，交给 PermissionManager 申请。
 */
public class PermissionHelper {

    /**
     * Each constant lists the permissions requested together. RECORD_VIDEO, for example, asks for
     * camera, microphone and external storage write in one request.
     */
    public enum PermissionGroupType {
        STORAGE_WITH_CAMERA(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
        CAMERA(Manifest.permission.CAMERA),
        RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
        RECORD_VIDEO(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        WRITE_READ_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        private final String[] permissions;

        PermissionGroupType(String... permissions) {
            // The varargs array is kept as is, and getPermissions returns that same array.
            this.permissions = permissions;
        }

        public String[] getPermissions() {
            return permissions;
        }
    }

    /** 权限提示框被取消时回调 */
    public interface OnDialogCancelListener {
        void onCancel();
    }

    /**
     * These plain overloads pass the callback through unchanged, so the caller handles denials
     * itself.
     */
    public static PermissionManager createPermissionManager(Activity activity, PermissionGroupType type,
                                                            PermissionCallback callback) {
        return new PermissionManager(activity, type.getPermissions(), callback);
    }

    public static PermissionManager createPermissionManager(Fragment fragment, PermissionGroupType type,
                                                            PermissionCallback callback) {
        return new PermissionManager(fragment, type.getPermissions(), callback);
    }

    /**
     * showDialog 为 true 时，被拒绝后弹框提示：“去设置”打开应用设置页并回调 settingListener，
     * “取消”回调 cancelListener；此时不再回调 onPermissionResult(false)。
     */
    public static PermissionManager createPermissionManager(Activity activity, PermissionGroupType type,
                                                            boolean showDialog,
                                                            OnDialogCancelListener cancelListener,
                                                            OnDialogCancelListener settingListener,
                                                            PermissionCallback callback) {
        return new PermissionManager(activity, type.getPermissions(), new PermissionCallback() {
            @Override
            public void onPermissionResult(boolean granted) {
                // Example: a grant, or showDialog false, reaches the callback with its result. A
                // denial on a finishing activity also reaches it, instead of opening a dialog on a
                // closing screen.
                if (granted || !showDialog || activity.isFinishing()) {
                    callback.onPermissionResult(granted);
                    return;
                }
                // Non-cancelable, so only a button closes it, and each button calls its own
                // listener when that listener is non-null.
                new AlertDialog.Builder(activity)
                        .setMessage("缺少必要权限，请在设置中开启")
                        .setCancelable(false)
                        .setNegativeButton("取消", (d, w) -> {
                            if (cancelListener != null) cancelListener.onCancel();
                        })
                        .setPositiveButton("去设置", (d, w) -> {
                            // Opens the system details page for this app's package. Nothing from
                            // that page comes back through callback.
                            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null)));
                            // settingListener shares the OnDialogCancelListener type but is called
                            // after the settings page is opened.
                            if (settingListener != null) settingListener.onCancel();
                        })
                        .show();
            }

            @Override
            public void onPermissionRationale() {
                callback.onPermissionRationale();
            }
        });
    }
}
