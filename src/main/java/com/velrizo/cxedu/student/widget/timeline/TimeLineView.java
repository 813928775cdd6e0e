/*
 * Draws one timeline segment: a vertical line through the full height at the horizontal center,
 * and a filled dot at the center point. Colors and sizes are fixed in the constructor and onDraw.
 */
package com.velrizo.cxedu.student.widget.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间轴的一节：竖线贯穿整个高度，中间一个圆点。
 */
public class TimeLineView extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        // The line is 1dp wide, but never thinner than 1 pixel.
        mLinePaint.setStrokeWidth(Math.max(1f, density));
        mDotPaint.setColor(Color.parseColor("#2E7CF6"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawLine(cx, 0, cx, getHeight(), mLinePaint);
        // The dot radius is 4dp, capped at half the width so it fits a narrow view; a 6px-wide
        // view gives radius 3.
        float radius = Math.min(getWidth() / 2f, 4 * getResources().getDisplayMetrics().density);
        canvas.drawCircle(cx, cy, radius, mDotPaint);
    }
}
