/*
 * An AppCompatDialog with no title and the CommonDialog style by default; callers give the
 * content. showImmersiveCheck is an alternative to show for hosts that hide their system bars.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.velrizo.cxedu.student.R;

/**
 * 无标题、透明窗口背景的对话框，内容由 setContentView 给出。
 */
public class CommonDialog extends AppCompatDialog {
    protected Context mContext;

    public CommonDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Requested in the constructor because window features must be set before any content is
        // added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 显示时不让对话框打断宿主的沉浸式（全屏）状态：先不取焦点显示，
     * 把宿主的系统栏标志复制过来，再恢复焦点。
     */
    public void showImmersiveCheck() {
        Window window = getWindow();
        // Without a window or an Activity host there are no flags to copy, so it shows normally.
        if (window == null || !(mContext instanceof Activity)) {
            show();
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        show();
        // Copies the host's system UI visibility flags onto the dialog's decor view while it is
        // still unfocusable.
        window.getDecorView().setSystemUiVisibility(
                ((Activity) mContext).getWindow().getDecorView().getSystemUiVisibility());
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
