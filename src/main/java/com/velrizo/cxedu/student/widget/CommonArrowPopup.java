/*
 * A Popup whose constructor turns on the inherited mShowArrow flag.
 */
package com.velrizo.cxedu.student.widget;

import android.content.Context;

import com.velrizo.cxedu.student.widget.popup.Popup;

/**
 * 带小三角箭头（指向锚点）的浮层。
 */
public class CommonArrowPopup extends Popup {

    public CommonArrowPopup(Context context) {
        super(context);
        mShowArrow = true;
    }
}
