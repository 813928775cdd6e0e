// Stand-in for recyclerview-flexibledivider: shared part of the horizontal and vertical dividers
// (a solid colour of a given size between items, with margins at both ends).
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected final Paint mPaint = new Paint();
    protected final int mSize;
    protected final int mMarginStart;
    protected final int mMarginEnd;
    private final boolean mShowLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        mPaint.setColor(builder.color);
        mSize = builder.size;
        mMarginStart = builder.marginStart;
        mMarginEnd = builder.marginEnd;
        mShowLastDivider = builder.showLast;
    }

    /** Whether a divider follows this child. */
    protected boolean hasDivider(View child, RecyclerView parent) {
        // Each child is judged alone by its adapter position; the library also groups
        // GridLayoutManager spans into rows and handles reverse layouts.
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
            return false;
        }
        return mShowLastDivider || position < parent.getAdapter().getItemCount() - 1;
    }

    protected abstract void setOffset(Rect outRect);

    protected abstract void drawDivider(Canvas c, View child, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (hasDivider(view, parent)) {
            setOffset(outRect);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mPaint.getAlpha() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                drawDivider(c, child, parent);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context mContext;
        /**
         * Without colorResId the divider is this fixed colour; the library, given no colour, paint
         * or drawable, draws the theme's android:listDivider drawable.
         */
        int color = 0xFFE5E5E5;
        int size = 2;
        int marginStart;
        int marginEnd;
        boolean showLast;

        protected Builder(Context context) {
            mContext = context;
        }

        public T colorResId(int colorId) {
            color = ContextCompat.getColor(mContext, colorId);
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            return size(mContext.getResources().getDimensionPixelSize(sizeId));
        }

        public T showLastDivider() {
            showLast = true;
            return (T) this;
        }

        /** Margins at the start and the end of the divider line. */
        protected T margins(int start, int end) {
            marginStart = start;
            marginEnd = end;
            return (T) this;
        }
    }
}
