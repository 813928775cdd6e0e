// Stand-in for recyclerview-flexibledivider: divider line under each item of a vertical list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    /**
     * The divider offset always goes below the item, even when the layout manager is reversed; the
     * library's divider moves above the item in a reversed layout.
     */
    @Override
    protected void setOffset(Rect outRect) {
        outRect.bottom = mSize;
    }

    @Override
    protected void drawDivider(Canvas c, View child, RecyclerView parent) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = (int) (child.getBottom() + lp.bottomMargin + child.getTranslationY());
        c.drawRect(parent.getPaddingLeft() + mMarginStart, top,
                parent.getWidth() - parent.getPaddingRight() - mMarginEnd, top + mSize, mPaint);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public Builder margin(int margin) {
            return margins(margin, margin);
        }

        public Builder margin(int leftMargin, int rightMargin) {
            return margins(leftMargin, rightMargin);
        }

        public Builder marginResId(int marginId) {
            return marginResId(marginId, marginId);
        }

        public Builder marginResId(int leftMarginId, int rightMarginId) {
            return margins(mContext.getResources().getDimensionPixelSize(leftMarginId),
                    mContext.getResources().getDimensionPixelSize(rightMarginId));
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
