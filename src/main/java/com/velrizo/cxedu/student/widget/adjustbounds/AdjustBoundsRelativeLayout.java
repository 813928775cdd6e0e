/*
 * Makes a RelativeLayout measure as a square whose side is the smaller nonzero size its parent
 * allows, then measures its children by their relative rules inside that square. An UNSPECIFIED
 * dimension counts as 0 and leaves the other side to decide.
 */
package com.velrizo.cxedu.student.widget.adjustbounds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdjustBoundsRelativeLayout extends RelativeLayout {

    public AdjustBoundsRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public AdjustBoundsRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustBoundsRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Discards the first pass's measured size in favour of the parent's limits:
        // getDefaultSize(0, spec) yields the spec size for EXACTLY or AT_MOST and 0 for
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int childHeightSize = getMeasuredHeight();
        int childWidthSize = getMeasuredWidth();

        if (childWidthSize != 0) {
            // For example, width 500 and height 900 give 500, and width 0 with height 300 takes
            // the else branch and gives 300.
            childWidthSize = childHeightSize != 0 && childHeightSize < childWidthSize ? childHeightSize
                    : childWidthSize;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

            // 高度跟宽度一样大小
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        } else {
            if (childHeightSize != 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
            }
        }

        // Measuring again with the square EXACTLY specs makes the children fit the square and
        // fixes the final size; if both sides are 0, the original specs are reused.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
