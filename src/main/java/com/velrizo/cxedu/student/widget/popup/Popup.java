/*
 * Anchored popup built on PopupWindow. A vertical LinearLayout holds an up arrow, a frame for the
 * caller's content and a down arrow. setContentView fills the frame and tints both arrows to match
 * the content's color background. show measures the tree, picks the side above or below the
 * anchor, clamps x to the screen and points the visible arrow at the anchor's center. Setters
 * affect the next show call.
 */
package com.velrizo.cxedu.student.widget.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 依附于某个 View 弹出的浮层：优先在 preferredDirection 一侧（放不下就换另一侧），水平方向对准锚点中心。
 */
public class Popup {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;

    protected final Context mContext;
    private final PopupWindow mWindow;
    private final LinearLayout mRoot;
    private final FrameLayout mContentFrame;
    private final ArrowView mArrowUp;
    private final ArrowView mArrowDown;
    /**
     * Protected and with no setter here, so only subclasses turn arrows on. When false, show
     * counts no arrow height and hides both arrows.
     */
    protected boolean mShowArrow = false;
    private int mDirection = DIRECTION_TOP;
    /**
     * Minimum gap in pixels kept from the screen's top or bottom when choosing a side; 8dp by
     * default.
     */
    private int mMinMargin;

    public Popup(Context context) {
        mContext = context;
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mArrowUp = new ArrowView(context, true);
        mArrowDown = new ArrowView(context, false);
        mContentFrame = new FrameLayout(context);
        int arrowW = dp(14), arrowH = dp(7);
        mRoot.addView(mArrowUp, new LinearLayout.LayoutParams(arrowW, arrowH));
        mRoot.addView(mContentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mRoot.addView(mArrowDown, new LinearLayout.LayoutParams(arrowW, arrowH));
        mMinMargin = dp(8);
        // Focusable window with a transparent background and outside touches enabled, so a tap
        // outside dismisses it.
        mWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: 7dp at density 2.75 is 19.25 + 0.5, truncated to 19.
        return (int) (v * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 0 为无动画，其他值用系统的淡入淡出 */
    public void setAnimStyle(int animStyle) {
        mWindow.setAnimationStyle(animStyle == 0 ? 0 : android.R.style.Animation_Toast);
    }

    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    public void setPopupTopBottomMinMargin(int margin) {
        mMinMargin = margin;
    }

    public ViewGroup.LayoutParams generateLayoutParam(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    public void setContentView(View view) {
        mContentFrame.removeAllViews();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Uses the view's own layout params when present, otherwise wrap-content. Earlier content
        // is removed first, so the frame holds one view.
        mContentFrame.addView(view, lp != null ? lp : generateLayoutParam(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Drawable bg = view.getBackground();
        // The arrow color follows a ColorDrawable background. Any other background, or none, falls
        // back to a fixed default color.
        int color = bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : Color.parseColor("#CC333333");
        mArrowUp.setColor(color);
        mArrowDown.setColor(color);
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public void show(View anchor) {
        int screenW = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenH = mContext.getResources().getDisplayMetrics().heightPixels;
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);

        // Measured against AT_MOST screen bounds before showing, because the window has not laid
        // out yet and these sizes decide the side and x.
        mRoot.measure(View.MeasureSpec.makeMeasureSpec(screenW, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenH, View.MeasureSpec.AT_MOST));
        // h uses the content frame plus a single arrow height, and only when arrows are shown,
        // since at most one arrow is visible. The root's own measured height would depend on which
        // arrow the previous show left visible.
        int arrowH = mShowArrow ? mArrowUp.getLayoutParams().height : 0;
        int w = mRoot.getMeasuredWidth();
        int h = mContentFrame.getMeasuredHeight() + arrowH;

        boolean top = mDirection == DIRECTION_TOP;
        // A preferred top flips to bottom whenever the popup would come closer than mMinMargin to
        // the screen top. A preferred bottom flips to top only if it overflows the bottom and
        // there is room above. E.g. anchor y 50, h 200, margin 22: 50 - 200 < 22, so it opens
        // below.
        if (top && loc[1] - h < mMinMargin) {
            top = false;
        } else if (!top && loc[1] + anchor.getHeight() + h > screenH - mMinMargin && loc[1] - h >= mMinMargin) {
            top = true;
        }
        int anchorCenter = loc[0] + anchor.getWidth() / 2;
        // Centers the popup on the anchor, clamped to 0..screenW - w. E.g. screen 1080, w 400,
        // anchor center 1000: 800 becomes min(680, 800) = 680.
        int x = Math.max(0, Math.min(screenW - w, anchorCenter - w / 2));
        // Above the anchor, the window's top is the anchor's top minus h; below it, the window
        // starts at the anchor's bottom edge.
        int y = top ? loc[1] - h : loc[1] + anchor.getHeight();

        // Above the anchor the down arrow shows, at the popup's bottom; below it the up arrow
        // shows.
        mArrowUp.setVisibility(mShowArrow && !top ? View.VISIBLE : View.GONE);
        mArrowDown.setVisibility(mShowArrow && top ? View.VISIBLE : View.GONE);
        // The anchor center relative to the popup's left, minus half the arrow width, keeps the
        // tip on the anchor even after x was clamped. The margin applies when the window lays out.
        int arrowLeft = anchorCenter - x - mArrowUp.getLayoutParams().width / 2;
        ((LinearLayout.LayoutParams) mArrowUp.getLayoutParams()).leftMargin = arrowLeft;
        ((LinearLayout.LayoutParams) mArrowDown.getLayoutParams()).leftMargin = arrowLeft;
        mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /** 指向锚点的小三角 */
    private static class ArrowView extends View {
        private final boolean mUp;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        /**
         * Starts hidden; show decides which arrow becomes visible.
         */
        ArrowView(Context context, boolean up) {
            super(context);
            mUp = up;
            setVisibility(GONE);
        }

        void setColor(int color) {
            mPaint.setColor(color);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            // The up arrow has its tip at the top center and its base along the bottom; the down
            // arrow mirrors it.
            if (mUp) {
                mPath.moveTo(getWidth() / 2f, 0);
                mPath.lineTo(getWidth(), getHeight());
                mPath.lineTo(0, getHeight());
            } else {
                mPath.moveTo(0, 0);
                mPath.lineTo(getWidth(), 0);
                mPath.lineTo(getWidth() / 2f, getHeight());
            }
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
