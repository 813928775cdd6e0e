/*
 * Spaces grid items and paints the gaps. getItemOffsets splits the column gap between neighbouring
 * items by column index and adds the row gap between rows. onDraw fills each child's decorated
 * area outside the child with one color. With mIncludeEdge set, as the Bounds subclass does, the
 * outer sides get gaps too. A layout manager other than GridLayoutManager is treated as one
 * column, with the adapter position as the row.
 */
package com.velrizo.cxedu.student.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：列之间留 verticalWidth，行之间留 horizontalHeight，并用颜色填满留出的空隙。
 * 行外、列外的边不留空（见 GridDividerItemDecorationBounds）。
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Total gap between two neighbouring columns, in pixels, split across the items of a row.
     */
    protected final int mVerticalWidth;
    protected final int mHorizontalHeight;
    /**
     * Set by a subclass in its constructor, before any layout pass reads it.
     */
    protected boolean mIncludeEdge = false;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();

    public GridDividerItemDecoration(Context context, int space, @ColorRes int colorRes) {
        this(context, space, space, colorRes);
    }

    public GridDividerItemDecoration(Context context, int verticalWidth, int horizontalHeight,
                                     @ColorRes int colorRes) {
        mVerticalWidth = verticalWidth;
        mHorizontalHeight = horizontalHeight;
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position and gets no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            // Column and row come from the span lookup, so items wider than one span still get the
            // right column and row.
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        int s = mVerticalWidth;
        if (mIncludeEdge) {
            // Edge mode, with s 30 and 3 columns: left/right are 30/10, 20/20 and 10/30. Every
            // gap, including the outer edges, is 30, and each item loses the same 40. Rows get the
            // gap above the first row and below every row.
            outRect.left = s - column * s / spanCount;
            outRect.right = (column + 1) * s / spanCount;
            outRect.top = row == 0 ? mHorizontalHeight : 0;
            outRect.bottom = mHorizontalHeight;
        } else {
            // Inner mode, with s 30 and 3 columns: left/right are 0/20, 10/10 and 20/0. Inner gaps
            // are 30, outer edges 0, and each item loses 20. Integer division can make these
            // uneven by a pixel: with s 10 the items lose 7, 7 and 6.
            outRect.left = column * s / spanCount;
            outRect.right = s - (column + 1) * s / spanCount;
            outRect.top = row == 0 ? 0 : mHorizontalHeight;
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Nothing is painted for a fully transparent color or while no layout manager is attached.
        if (mPaint.getAlpha() == 0 || parent.getLayoutManager() == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // mBounds receives the child's rectangle including decoration offsets and margins, and
            // is reused for every child.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            // The child's own rectangle is shifted by its current translation.
            int l = child.getLeft() + Math.round(child.getTranslationX());
            int t = child.getTop() + Math.round(child.getTranslationY());
            int r = child.getRight() + Math.round(child.getTranslationX());
            int b = child.getBottom() + Math.round(child.getTranslationY());
            // 四周留出的空隙涂色
            c.drawRect(mBounds.left, mBounds.top, mBounds.right, t, mPaint);
            c.drawRect(mBounds.left, b, mBounds.right, mBounds.bottom, mPaint);
            // The side strips cover only the child's height, so the corners, already painted by
            // the top and bottom bands, are not painted twice.
            c.drawRect(mBounds.left, t, l, b, mPaint);
            c.drawRect(r, t, mBounds.right, b, mPaint);
        }
    }
}
