/*
 * Top bar with a title overload that uses white text on dark or transparent backgrounds and
 * otherwise the standard title color resource.
 */
package com.velrizo.cxedu.student.widget.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrizo.cxedu.student.R;

/**
 * 可用于深色/透明背景的标题栏。
 */
public class MyTopBar extends MyTopBarLayout {

    public MyTopBar(Context context) {
        super(context);
    }

    public MyTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param lightText true 时标题用白色（深色或透明背景上）
     */
    public TextView setTitle(String title, boolean lightText) {
        // Reuses the base setTitle, which creates the title view on its first call, then only
        // overrides the color.
        TextView titleView = setTitle(title);
        titleView.setTextColor(lightText ? Color.WHITE
                : ContextCompat.getColor(getContext(), R.color.widget_text_title));
        return titleView;
    }
}
