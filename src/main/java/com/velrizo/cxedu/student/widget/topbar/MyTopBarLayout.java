/*
 * RelativeLayout top bar whose children are built in code. A 1px divider is added at construction,
 * a centered title is created on the first setTitle, and side buttons are placed by addSideView.
 * Each side keeps the id of its last button, so buttons chain from the edge inward in call order.
 * onMeasure forces the bar height plus padding unless the parent gives an exact height.
 */
package com.velrizo.cxedu.student.widget.topbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;

/**
 * 顶部标题栏：左右按钮从两边向中间排列，标题居中，底部一条分隔线。
 * 与 QMUI 1.x 的 QMUITopBarLayout 调用方式相同，只是文字按钮的第二个参数是文字颜色。
 */
public class MyTopBarLayout extends RelativeLayout {
    /**
     * Bar height from a dimension resource. It is also each side button's height and the image
     * buttons' minimum width.
     */
    private final int mBarHeight;
    private final View mDivider;
    private TextView mTitleView;
    /**
     * Id of the most recent button on each side. 0 means none yet, so the next button anchors to
     * the parent edge; generated ids are never 0.
     */
    private int mLastLeftId = 0;
    private int mLastRightId = 0;

    public MyTopBarLayout(Context context) {
        this(context, null);
    }

    public MyTopBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTopBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarHeight = getResources().getDimensionPixelSize(R.dimen.widget_topbar_height);
        // The default background is applied only when none came from XML or a style.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.widget_background));
        }
        mDivider = new View(context);
        mDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_divider));
        // The divider is 1 pixel tall, not 1dp, so it stays a hairline on any density.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mDivider, lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Non-exact heights become exactly bar height plus vertical padding, e.g. a 144px bar with
        // 72px top padding gives 216. An exact height from the parent is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    mBarHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBackgroundDividerEnabled(boolean enabled) {
        mDivider.setVisibility(enabled ? VISIBLE : GONE);
    }

    public TextView setTitle(@StringRes int resId) {
        return setTitle(getContext().getString(resId));
    }

    public TextView setTitle(String title) {
        // The title view is created once and reused. Later calls only change the text, so styling
        // applied to the returned view persists.
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setGravity(Gravity.CENTER);
            mTitleView.setSingleLine(true);
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.widget_text_title));
            // Reserves 160dp in total for the side buttons before the title ellipsizes; a 1080px
            // screen at density 3 gives 1080 - 480 = 600px.
            mTitleView.setMaxWidth(QMUIDisplayHelper.getScreenWidth(getContext())
                    - QMUIDisplayHelper.dp2px(getContext(), 160));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(mTitleView, lp);
        }
        mTitleView.setText(title);
        return mTitleView;
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        return addLeftImageButton(R.drawable.widget_ic_back);
    }

    public QMUIAlphaImageButton addLeftImageButton(@DrawableRes int drawableRes) {
        QMUIAlphaImageButton button = createImageButton(drawableRes);
        addSideView(button, true);
        return button;
    }

    public QMUIAlphaImageButton addRightImageButton(@DrawableRes int drawableRes) {
        QMUIAlphaImageButton button = createImageButton(drawableRes);
        addSideView(button, false);
        return button;
    }

    public QMUIAlphaButton addLeftTextButton(@StringRes int resId, int textColor) {
        return addLeftTextButton(getContext().getString(resId), textColor);
    }

    public QMUIAlphaButton addLeftTextButton(String text, int textColor) {
        QMUIAlphaButton button = createTextButton(text, textColor);
        addSideView(button, true);
        return button;
    }

    public QMUIAlphaButton addRightTextButton(@StringRes int resId, int textColor) {
        return addRightTextButton(getContext().getString(resId), textColor);
    }

    public QMUIAlphaButton addRightTextButton(String text, int textColor) {
        QMUIAlphaButton button = createTextButton(text, textColor);
        addSideView(button, false);
        return button;
    }

    private QMUIAlphaImageButton createImageButton(int drawableRes) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setBackground(null);
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setImageResource(drawableRes);
        // With the bar-height layout height from addSideView, this makes each image button at
        // least a square, full-height touch area.
        button.setMinimumWidth(mBarHeight);
        return button;
    }

    private QMUIAlphaButton createTextButton(String text, int textColor) {
        QMUIAlphaButton button = new QMUIAlphaButton(getContext());
        button.setBackground(null);
        button.setAllCaps(false);
        // Minimums are cleared on both the TextView and the View setters. The button then wraps
        // its text plus 12dp of side padding rather than a default button size.
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 12);
        button.setPadding(padding, 0, padding, 0);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(textColor);
        button.setText(text);
        return button;
    }

    /**
     * 左边的按钮依次向右排，右边的按钮依次向左排。
     */
    private void addSideView(View view, boolean left) {
        // A fresh id is needed because the next button on the same side refers to this one in a
        // RIGHT_OF or LEFT_OF rule.
        view.setId(View.generateViewId());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, mBarHeight);
        // Bottom-aligned at bar height, so any top padding stays above the buttons.
        lp.addRule(ALIGN_PARENT_BOTTOM);
        int last = left ? mLastLeftId : mLastRightId;
        if (last == 0) {
            // With two left buttons, the first gets ALIGN_PARENT_LEFT and the second RIGHT_OF the
            // first. The right side mirrors this with ALIGN_PARENT_RIGHT and LEFT_OF.
            lp.addRule(left ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
        } else {
            lp.addRule(left ? RIGHT_OF : LEFT_OF, last);
        }
        addView(view, lp);
        // Recorded after addView, so the next call on this side chains to this button.
        if (left) {
            mLastLeftId = view.getId();
        } else {
            mLastRightId = view.getId();
        }
    }
}
