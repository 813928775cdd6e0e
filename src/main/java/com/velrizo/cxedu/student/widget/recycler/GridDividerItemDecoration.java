/*
 * Adds no behavior: it passes the context, divider sizes and color resource unchanged to the
 * widget package's GridDividerItemDecoration.
 */
package com.velrizo.cxedu.student.widget.recycler;

import android.content.Context;

import androidx.annotation.ColorRes;

/**
 * Same decoration as widget.GridDividerItemDecoration, for the grids of this package.
 */
public class GridDividerItemDecoration extends com.velrizo.cxedu.student.widget.GridDividerItemDecoration {

    public GridDividerItemDecoration(Context context, int verticalWidth, int horizontalHeight,
                                     @ColorRes int colorRes) {
        super(context, verticalWidth, horizontalHeight, colorRes);
    }
}
