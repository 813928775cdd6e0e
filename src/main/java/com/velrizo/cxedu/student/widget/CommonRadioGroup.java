/*
 * A RadioGroup that is horizontal by default: the orientation is forced to HORIZONTAL unless the
 * layout sets android:orientation itself.
 */
package com.velrizo.cxedu.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 选项卡式单选组（横向排列的 RadioButton）。
 */
public class CommonRadioGroup extends RadioGroup {

    public CommonRadioGroup(Context context) {
        this(context, null);
    }

    public CommonRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs is null when the view is built in code, so that path is always horizontal.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(HORIZONTAL);
        }
    }
}
