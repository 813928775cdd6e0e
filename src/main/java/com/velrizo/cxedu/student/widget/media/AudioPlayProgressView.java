/*
 * Custom view that draws a circular progress ring with a play or pause icon inside. Callers set
 * the maximum, the current progress and the playing flag, and every setter invalidates. onDraw
 * derives the arc sweep and the icon from these three fields and fits the drawing into a centered
 * square of the smaller side.
 */
package com.velrizo.cxedu.student.widget.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 音频播放按钮：外圈是播放进度环，中间是播放（三角）或暂停（两竖）图标。
 */
public class AudioPlayProgressView extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final Path mPath = new Path();
    private int mMaxProgress = 100;
    private int mProgress;
    private boolean mPlaying;

    public AudioPlayProgressView(Context context) {
        this(context, null);
    }

    public AudioPlayProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 2dp and is shared by both ring paints. onDraw insets the oval by half of
        // it so the stroke stays inside the view.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(stroke);
        mRingPaint.setColor(0x66FFFFFF);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.WHITE);
        mIconPaint.setColor(Color.WHITE);
    }

    public void setMaxProgress(int maxProgress) {
        // Kept at least 1 because onDraw divides by it.
        mMaxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped into 0..max, so with max 100 a progress of 150 draws a full ring.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    public void setPlaying(boolean playing) {
        mPlaying = playing;
        invalidate();
    }

    public void play() {
        setPlaying(true);
    }

    public void pause() {
        setPlaying(false);
    }

    /** 播放结束：回到开头 */
    public void stop() {
        // Progress is reset before setPlaying, whose invalidate then redraws the empty ring
        // together with the play icon.
        mProgress = 0;
        setPlaying(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(mOval, mRingPaint);
        // The arc starts at -90 degrees (the top) and sweeps clockwise. E.g. progress 25 of 100
        // sweeps 90 degrees, ending at the right side.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMaxProgress, false, mProgressPaint);

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The icon scales with the square: r is a fifth of its side, and the icon spans 2r in
        // height.
        float r = size / 5f;
        // While playing it shows two pause bars, each r/2.5 wide, with their outer edges at ±0.7r.
        // Otherwise it shows a right-pointing triangle with its tip at cx + r.
        if (mPlaying) {
            float barW = r / 2.5f;
            canvas.drawRect(cx - r * 0.7f, cy - r, cx - r * 0.7f + barW, cy + r, mIconPaint);
            canvas.drawRect(cx + r * 0.7f - barW, cy - r, cx + r * 0.7f, cy + r, mIconPaint);
        } else {
            mPath.reset();
            mPath.moveTo(cx - r * 0.6f, cy - r);
            mPath.lineTo(cx + r, cy);
            mPath.lineTo(cx - r * 0.6f, cy + r);
            mPath.close();
            canvas.drawPath(mPath, mIconPaint);
        }
    }
}
