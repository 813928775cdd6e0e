/*
 * A ProgressBar subclass that adds no behavior; its two constructors let it be built in code or
 * from XML.
 */
package com.velrizo.cxedu.student.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 视频缓冲时显示的转圈。
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
