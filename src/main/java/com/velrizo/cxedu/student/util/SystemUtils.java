/*
 * Reads the status bar height and applies system UI flag presets for edge-to-edge and immersive
 * display, through one shared instance with no state. systemUiInit lays content under the status
 * and navigation bars, systemUiHide also hides both bars, and systemUiShow sets only the layout
 * flags again so the bars return while the content stays under them. The activity parameter is
 * used only by systemUiInit.
 */
package com.velrizo.cxedu.student.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏与全屏显示
 */
public class SystemUtils {

    private static final SystemUtils INSTANCE = new SystemUtils();

    public static SystemUtils getInstance() {
        return INSTANCE;
    }

    public int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimension resource by name; 0 is returned when no such
        // resource id exists.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 内容延伸到状态栏和导航栏下面
     */
    public void systemUiInit(Activity activity, View decorView) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void systemUiHide(Activity activity, View decorView) {
        // IMMERSIVE_STICKY lets a swipe show the bars for a moment without clearing these flags.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void systemUiShow(Activity activity, View decorView) {
        // The same view flags as systemUiInit, without its window flag.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
