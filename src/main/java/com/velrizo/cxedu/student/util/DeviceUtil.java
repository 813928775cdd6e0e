/*
 * Small helpers around phone features: the dialer, the app's system settings page, the soft
 * keyboard, and checking and masking 11-digit phone numbers. The methods keep no state between
 * calls and work directly on the context, activity or view they are given.
 */
package com.velrizo.cxedu.student.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 设备相关：拨号、软键盘、系统设置、手机号
 */
public class DeviceUtil {

    /**
     * 短信验证码的国家区号
     */
    public static String getCountryCode(Context context) {
        // The context is not used; the code always comes from a fixed constant.
        return AppConstant.COUNTRY_CODE;
    }

    /**
     * 打开拨号界面并填好号码
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only fills the number into the dialer, so the user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // A non-activity context needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void jumpToAppSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void openSoftInput(Activity activity, EditText editText) {
        // Focus is requested first because showSoftInput works on a view that has input focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the focused view's window token; when nothing has focus, the keyboard is left as it
        // is.
        View view = activity.getCurrentFocus();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 11 位、1 开头的手机号
     */
    public static boolean isPhoneRight(String phone) {
        // matches requires the whole string to fit: "13800000000" passes, while "+8613800000000"
        // or a 12-digit number fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 隐藏手机号中间四位：138****0000
     */
    public static String getHidedPhoneCenterFour(String phone) {
        // Null or shorter inputs come back unchanged; longer strings keep everything from the
        // eighth character on, so "13812345678" becomes "138****5678".
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
