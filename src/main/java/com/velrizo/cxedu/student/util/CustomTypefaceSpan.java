/*
 * Draws and measures a range of text with one fixed typeface. The same paint changes apply to
 * measuring and drawing, so the laid-out width matches what is drawn.
 */
package com.velrizo.cxedu.student.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 用指定字体显示一段文字。
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface mTypeface;

    public CustomTypefaceSpan(Typeface typeface) {
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        apply(tp);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        apply(tp);
    }

    private void apply(TextPaint paint) {
        // 保留原来的粗体/斜体要求，字体本身没有时用假粗体、倾斜补上
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // The style bits the paint asked for but the new typeface lacks; for example, an old
        // BOLD_ITALIC (3) on a plain typeface (0) leaves 3, so both fake bold and skew are
        // applied.
        int fake = oldStyle & ~mTypeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(mTypeface);
    }
}
