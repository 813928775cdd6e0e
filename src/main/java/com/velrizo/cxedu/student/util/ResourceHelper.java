/*
 * Static shortcuts that read dimensions, integers, colors, strings and drawables from a Context's
 * Resources by resource id.
 */
package com.velrizo.cxedu.student.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class ResourceHelper {

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels and raises any nonzero size to at
     * least 1, so 0.3px comes back as 1.
     */
    public static int getDimenOfPixel(@NonNull Context context, @DimenRes int resourceId) {
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static int getInt(@NonNull Context context, @IntegerRes int resourceId) {
        return context.getResources().getInteger(resourceId);
    }

    /**
     * Colors and drawables are looked up without a theme, so theme attributes inside them are not
     * resolved.
     */
    public static int getColor(@NonNull Context context, @ColorRes int resourceId) {
        return context.getResources().getColor(resourceId);
    }

    public static String getString(@NonNull Context context, @StringRes int resourceId) {
        return context.getResources().getString(resourceId);
    }

    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resourceId) {
        return context.getResources().getDrawable(resourceId);
    }
}
