/*
 * Shows a horizontal row of dot ImageViews, one per item. The dot at the current position uses the
 * selected drawable and the rest use the unselected one. setItemSize rebuilds the children, and
 * every setter calls refresh, which reapplies the drawables to all dots. The default drawables are
 * 6dp ovals in two colors.
 */
package com.velrizo.cxedu.student.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 页码指示点：setItemSize 个点，setPosition 的那个用选中样式。
 */
public class IndicatorLayout extends LinearLayout {

    private Drawable mSelectedDrawable;
    private Drawable mUnSelectedDrawable;
    private int mItemSize;
    private int mPosition;

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mSelectedDrawable = dot(Color.parseColor("#2E7CF6"));
        mUnSelectedDrawable = dot(Color.parseColor("#D8D8D8"));
    }

    private Drawable dot(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        int size = dp(6);
        d.setSize(size, size);
        return d;
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus 0.5 gives 5 after
        // truncation.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setItemSize(int itemSize) {
        mItemSize = itemSize;
        // A position past the new count falls back to the first dot. A negative position set
        // earlier is kept, and then no dot is selected.
        if (mPosition >= itemSize) {
            mPosition = 0;
        }
        // Old dots are always removed, so even the same count rebuilds them, and a count of 0 or
        // less leaves the row empty.
        removeAllViews();
        for (int i = 0; i < itemSize; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = lp.rightMargin = dp(3);
            addView(dot, lp);
        }
        refresh();
    }

    public void setPosition(int position) {
        mPosition = position;
        refresh();
    }

    public void setSelectedDrawable(Drawable drawable) {
        mSelectedDrawable = drawable;
        refresh();
    }

    public void setUnSelectedDrawable(Drawable drawable) {
        mUnSelectedDrawable = drawable;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount() && i < mItemSize; i++) {
            Drawable d = i == mPosition ? mSelectedDrawable : mUnSelectedDrawable;
            ((ImageView) getChildAt(i)).setImageDrawable(d.getConstantState() != null
                    ? d.getConstantState().newDrawable().mutate() : d);
        }
    }
}
