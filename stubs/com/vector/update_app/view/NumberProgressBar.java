// Stand-in for update_app: a horizontal bar with the percentage drawn at the reached end.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {

    private int mMax = 100;
    private int mProgress;
    private final Paint mReached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBarHeight;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Colours, bar height and text size are fixed here; the library bar reads them from its own
     * XML attributes.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mBarHeight = 2 * density;
        mReached.setColor(0xFFFF3D00);
        mUnreached.setColor(0xFFCCCCCC);
        mText.setColor(0xFFFF3D00);
        mText.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    /**
     * Clamps out-of-range values into 0..max; the library bar ignores such values and keeps its
     * progress.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) Math.max(mBarHeight, mText.descent() - mText.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress * 100 / mMax + "%";
        float textWidth = mText.measureText(text);
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight() - textWidth;
        float cy = getHeight() / 2f;
        float reachedEnd = left + width * mProgress / mMax;
        canvas.drawRect(left, cy - mBarHeight / 2, reachedEnd, cy + mBarHeight / 2, mReached);
        canvas.drawText(text, reachedEnd, cy - (mText.descent() + mText.ascent()) / 2, mText);
        canvas.drawRect(reachedEnd + textWidth, cy - mBarHeight / 2, getWidth() - getPaddingRight(), cy + mBarHeight / 2, mUnreached);
    }
}
