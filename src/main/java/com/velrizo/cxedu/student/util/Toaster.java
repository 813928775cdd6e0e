/*
 * Shows short or long Android toasts from a string resource id or a text string. Each method
 * returns silently on a null context, and the text overloads also skip empty text, so callers need
 * no checks first.
 */
package com.velrizo.cxedu.student.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 土司，吐司，toast
 */
public class Toaster {

    public static void showShort(Context context, int resid) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, resid, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String text) {
        if (context == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so neither shows a toast.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

    }

    public static void showLong(Context context, int resid) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, resid, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, String text) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

}
