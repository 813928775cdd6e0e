/*
 * The edge-inclusive grid decoration: one space is used for both gaps, and mIncludeEdge is
 * switched on so the outer sides of the grid get the gap as well.
 */
package com.velrizo.cxedu.student.widget;

import android.content.Context;

import androidx.annotation.ColorRes;

/**
 * 网格分割线，外边框也留同样的空隙（四周都有间距）。
 */
public class GridDividerItemDecorationBounds extends GridDividerItemDecoration {

    public GridDividerItemDecorationBounds(Context context, int space, @ColorRes int colorRes) {
        super(context, space, space, colorRes);
        mIncludeEdge = true;
    }
}
