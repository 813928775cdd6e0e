// Stand-in for recyclerview-flexibledivider: divider line right of each item of a horizontal list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setOffset(Rect outRect) {
        // Only the right offset is set here; the library puts the divider on the left for reverse
        // layouts.
        outRect.right = mSize;
    }

    @Override
    protected void drawDivider(Canvas c, View child, RecyclerView parent) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = (int) (child.getRight() + lp.rightMargin + child.getTranslationX());
        c.drawRect(left, child.getTop() + mMarginStart, left + mSize, child.getBottom() - mMarginEnd, mPaint);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
