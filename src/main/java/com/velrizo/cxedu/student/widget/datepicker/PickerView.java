/*
 * A wheel picker drawn straight onto the canvas from a list of strings. The selected index and
 * mOffset together give the wheel position: dragging moves mOffset, and scrollBy steps the index
 * each time the offset passes half a row. On release, settle either zeroes the offset or animates
 * it back to zero, and it reports the selection to the listener. onDraw reads these same two
 * fields, scaling and fading each row by its distance from the center line. Call onDestroy when
 * the host goes away so that no animator or listener outlives it.
 */
package com.velrizo.cxedu.student.widget.datepicker;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：上下拖动，松手后停在最近的一项并回调 onSelect。
 */
public class PickerView extends View {

    /**
     * Rows that fit in the view height; the row height is the height divided by this, so 500px
     * gives 100px rows.
     */
    private static final int VISIBLE_COUNT = 5;

    private final List<String> mDataList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Text sizes for the center row (18sp) and the farthest rows (13sp), converted to pixels once
     * in the constructor.
     */
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private int mSelectedIndex;
    /** 当前项相对中心线的偏移（像素） */
    private float mOffset;
    private float mLastY;
    private boolean mCanScroll = true;
    private boolean mCanScrollLoop = true;
    private boolean mCanShowAnim = true;
    private ValueAnimator mAnimator;
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setDataList(List<String> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        // Keeps the old index inside the new list; for an empty list min gives -1 and max lifts it
        // to 0, which is why getSelectedText checks for empty.
        mSelectedIndex = Math.max(0, Math.min(mSelectedIndex, mDataList.size() - 1));
        mOffset = 0;
        invalidate();
    }

    /**
     * Out-of-range indexes are ignored, which also covers setSelected(String) with text not in the
     * list (indexOf returns -1).
     */
    public void setSelected(int index) {
        if (index < 0 || index >= mDataList.size()) {
            return;
        }
        mSelectedIndex = index;
        mOffset = 0;
        invalidate();
        notifySelected();
    }

    public void setSelected(String text) {
        setSelected(mDataList.indexOf(text));
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public String getSelectedText() {
        return mDataList.isEmpty() ? "" : mDataList.get(mSelectedIndex);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        mCanScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    public void onDestroy() {
        mOnSelectListener = null;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private float itemHeight() {
        return (float) getHeight() / VISIBLE_COUNT;
    }

    /**
     * Wrapping only applies with more than five items, so a short list never shows the same entry
     * twice on screen.
     */
    private boolean loop() {
        return mCanScrollLoop && mDataList.size() > VISIBLE_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mDataList.size();
        if (size == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // Draws three rows on each side, seven in all, so a row that is scrolled half into view is
        // painted as well.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelectedIndex + i;
            if (loop()) {
                // Wraps negative and overflowing indexes, e.g. size 10 and index -2 gives ((-2 %
                // 10) + 10) % 10 = 8.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            // Row position: with height 500, row 1 and offset 0 gives 250 + 100 = 350.
            float y = centerY + i * itemHeight + mOffset;
            // Scale is 1 at the center and falls toward 0 at the edges; for y = 350 it is 1 -
            // 100/251 ≈ 0.60, so the row is drawn at about 16sp with alpha 80 + 105 = 185.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (centerY + 1));
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            // Only rows very near the center (scale above 0.8) get the first color.
            mPaint.setColor(scale > 0.8f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centers the glyphs vertically
            // on y.
            canvas.drawText(mDataList.get(index), x, y - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll || mDataList.isEmpty()) {
            // Returning false lets the parent get the gesture when scrolling is off or there is
            // nothing to pick.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running settle animation, so the finger takes over from the current
                // offset.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mLastY = event.getY();
                // Stops scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - mLastY);
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    private void scrollBy(float dy) {
        float itemHeight = itemHeight();
        int size = mDataList.size();
        mOffset += dy;
        // 超过半行就换到相邻项
        while (mOffset > itemHeight / 2) {
            // Without wrapping, the first item cannot go further down; the offset is held at half
            // a row.
            if (!loop() && mSelectedIndex == 0) {
                mOffset = Math.min(mOffset, itemHeight / 2);
                break;
            }
            // Dragging down shows the previous item, e.g. offset 70 with 100px rows gives the
            // previous index and offset -30.
            mSelectedIndex = (mSelectedIndex - 1 + size) % size;
            mOffset -= itemHeight;
        }
        while (mOffset < -itemHeight / 2) {
            // At the last item, the upward drag is limited the same way.
            if (!loop() && mSelectedIndex == size - 1) {
                mOffset = Math.max(mOffset, -itemHeight / 2);
                break;
            }
            mSelectedIndex = (mSelectedIndex + 1) % size;
            mOffset += itemHeight;
        }
    }

    private void settle() {
        // With no animation, or when already aligned, it snaps straight to the row.
        if (!mCanShowAnim || mOffset == 0) {
            mOffset = 0;
            invalidate();
            notifySelected();
            return;
        }
        // The index was already chosen while dragging; the animation only slides the offset back
        // to 0 over 150ms.
        mAnimator = ValueAnimator.ofFloat(mOffset, 0);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(a -> {
            mOffset = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
        // Notifies at once, not when the animation ends.
        notifySelected();
    }

    private void notifySelected() {
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelect(this, mDataList.get(mSelectedIndex));
        }
    }
}
