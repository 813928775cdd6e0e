/*
 * A single-line text view that shrinks its font during measurement, one pixel at a time, until the
 * text fits the width or half of the reference size is reached. The reference size is taken in the
 * constructor and replaced on each outside setTextSize call.
 */
package com.velrizo.cxedu.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行文字放不下时缩小字号（最小为原字号的一半），放得下时恢复原字号。
 */
public class AutoScaleTextView extends AppCompatTextView {

    /**
     * The unscaled size in pixels. Each fitting pass starts from it, so text that becomes shorter
     * grows back.
     */
    private float mMaxTextSize;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width left for the text after compound padding, which covers the padding plus any
        // compound drawables.
        int available = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || getText() == null) {
            return;
        }
        String text = getText().toString();
        float current = getTextSize();
        float size = mMaxTextSize;
        getPaint().setTextSize(size);
        // Stops once the text fits or the size is no longer above half. With max 40 px the size
        // can go no lower than 20 px, even if the text still overflows.
        while (size > mMaxTextSize / 2 && getPaint().measureText(text) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        // The paint goes back to the current size first, so TextView sees a real change and
        // requests layout; the view is then measured again. The super call skips the override
        // below, so mMaxTextSize keeps the unscaled value.
        if (size != current) {
            getPaint().setTextSize(current);
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Only outside callers reach here, and they reset the reference size to the new size in
        // pixels.
        mMaxTextSize = getTextSize();
    }
}
