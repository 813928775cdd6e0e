/*
 * An edit text that draws a horizontal rule under each text line before drawing the text. The
 * rules continue down through the empty height below the last line, like ruled paper.
 */
package com.velrizo.cxedu.student.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 信纸样式的输入框：每行文字下面画一条横线，没有文字的空白处也画满。
 */
public class LineEditText extends AppCompatEditText {

    private final Paint mLinePaint = new Paint();

    public LineEditText(Context context) {
        this(context, null);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        // 1 dp wide, but never thinner than 1 px.
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lineHeight = getLineHeight();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        // The larger of the real line count and the number of whole line heights that fit in the
        // padded height. For example, 200 px of content with a 40 px line height gives 5 rules
        // even when only 2 lines hold text. Math.max(1, …) avoids division by zero.
        int count = Math.max(getLineCount(), (getHeight() - getPaddingTop() - getPaddingBottom()) / Math.max(1, lineHeight));
        // The first laid-out line's height is the offset to the first rule; with no lines, the
        // line height is used instead.
        float baselineOffset = getLineCount() > 0 ? getLayout().getLineBottom(0) - getLayout().getLineTop(0) : lineHeight;
        for (int i = 0; i < count; i++) {
            // Each rule sits 1 px above its line's bottom, and the rules are spaced by the line
            // height.
            float y = getPaddingTop() + baselineOffset + i * lineHeight - 1;
            canvas.drawLine(left, y, right, y, mLinePaint);
        }
        // Called last, so the text is painted over the rules.
        super.onDraw(canvas);
    }
}
