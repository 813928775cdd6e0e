/*
 * A LinearLayout whose constructors all chain to the three-argument one, which calls an init that
 * does nothing, so it lays out its children like any plain LinearLayout.
 */
package com.velrizo.cxedu.student.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class SnapCenterIndicatorRecyclerView extends LinearLayout {

    private Context mContext;

    public SnapCenterIndicatorRecyclerView(Context context) {
        this(context, null);
    }

    public SnapCenterIndicatorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapCenterIndicatorRecyclerView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Has no body, so construction adds nothing beyond what the XML supplies.
     */
    private void init() {
    }
}
