// Stand-in for PhotoView 2.x: an ImageView that zooms in and out on double tap (the view is scaled
// around the tapped point); single taps still reach the click listener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    /**
     * A double tap toggles between 1 and this scale; PhotoView instead steps through its minimum,
     * medium and maximum scales and also zooms by pinch, which this stub lacks.
     */
    private static final float ZOOM = 2.5f;
    private final GestureDetector mDetector;
    private OnScaleChangedListener mScaleListener;
    private float mScale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                applyScale(mScale > 1f ? 1f : ZOOM, e.getX(), e.getY(), true);
                return true;
            }
        });
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float scale) {
        setScale(scale, false);
    }

    public void setScale(float scale, boolean animate) {
        applyScale(scale, getWidth() / 2f, getHeight() / 2f, animate);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        mScaleListener = listener;
    }

    /**
     * This stub scales the whole view around the focus with setScaleX and setScaleY, whereas
     * PhotoView changes the image matrix inside the view's unchanged bounds.
     */
    private void applyScale(float scale, float focusX, float focusY, boolean animate) {
        float factor = scale / mScale;
        mScale = scale;
        setPivotX(focusX);
        setPivotY(focusY);
        if (animate) {
            animate().scaleX(scale).scaleY(scale).setDuration(200).start();
        } else {
            setScaleX(scale);
            setScaleY(scale);
        }
        if (mScaleListener != null && factor != 1f) {
            mScaleListener.onScaleChange(factor, focusX, focusY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
