package com.velrizo.cxedu.student.widget.recycler;

import android.content.Context;

import androidx.annotation.ColorRes;

/**
 * Same decoration as widget.GridDividerItemDecorationBounds (spacing on the outer edges too).
 */
public class GridDividerItemDecorationBounds extends com.velrizo.cxedu.student.widget.GridDividerItemDecorationBounds {

    public GridDividerItemDecorationBounds(Context context, int space, @ColorRes int colorRes) {
        super(context, space, colorRes);
    }
}
