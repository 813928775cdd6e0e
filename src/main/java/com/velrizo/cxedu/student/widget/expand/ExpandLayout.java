/*
 * A vertical LinearLayout whose first child acts as a header. Tapping it shows or hides all the
 * other children. Setting the state applies visibility without callbacks, and toggle applies it
 * and then notifies the listener.
 */
package com.velrizo.cxedu.student.widget.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可展开的竖向布局：第一个子 View 是标题，点它在展开（显示全部子 View）和收起（只显示标题）之间切换。
 */
public class ExpandLayout extends LinearLayout {

    public interface ExpandCollapseListener {
        void onExpand();

        void onCollapse();
    }

    private boolean mExpanded;
    private ExpandCollapseListener mListener;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the header gets a click listener; a layout with no children has nothing to tap.
            getChildAt(0).setOnClickListener(v -> toggle());
        }
        // mExpanded starts false, so the layout is collapsed once inflation is done.
        applyStatus();
    }

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        mListener = listener;
    }

    /** 直接设为展开/收起，不回调 */
    public void setStatus(boolean expanded) {
        mExpanded = expanded;
        applyStatus();
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void toggle() {
        setStatus(!mExpanded);
        if (mListener != null) {
            // Reports the new state, read after setStatus has changed it.
            if (mExpanded) {
                mListener.onExpand();
            } else {
                mListener.onCollapse();
            }
        }
    }

    private void applyStatus() {
        // Starts at 1 so the header stays visible.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(mExpanded ? View.VISIBLE : View.GONE);
        }
    }
}
