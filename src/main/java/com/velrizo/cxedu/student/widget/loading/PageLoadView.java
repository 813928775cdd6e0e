/*
 * A centered vertical stack that shows one page state at a time: spinner, image, title, detail
 * text and a button. The views are created in that order in the constructor. Every show call
 * resets all parts and then makes the view visible. A text part is hidden when its string is
 * empty, so only filled parts take up space.
 */
package com.velrizo.cxedu.student.widget.loading;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;

/**
 * 页面加载状态视图：加载中、出错（可带重试按钮）、空数据（图片 + 文字）。
 */
public class PageLoadView extends LinearLayout {
    private final ProgressBar mProgressBar;
    private final ImageView mImageView;
    private final TextView mTitleView;
    private final TextView mDetailView;
    private final Button mButton;

    public PageLoadView(Context context) {
        this(context, null);
    }

    public PageLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // A background set in XML is kept; the default color is applied only when none is given.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.widget_background));
        }
        int gap = QMUIDisplayHelper.dp2px(context, 10);

        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mImageView = new ImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Title and detail are each added with a 10dp top gap, so they sit below the image.
        mTitleView = createText(context, 16, R.color.widget_text_title);
        mDetailView = createText(context, 14, R.color.widget_text_detail);

        mButton = new Button(context);
        mButton.setAllCaps(false);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The button gets twice the gap, 20dp, above it.
        lp.topMargin = gap * 2;
        addView(mButton, lp);

        // 初始为加载中；自身的可见性由布局决定
        mImageView.setVisibility(GONE);
        // Only the spinner is left showing at the start.
        setText(mTitleView, null);
        setText(mDetailView, null);
        setText(mButton, null);
    }

    private TextView createText(Context context, int sizeSp, int colorRes) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = QMUIDisplayHelper.dp2px(context, 10);
        addView(textView, lp);
        return textView;
    }

    public void show(boolean loading) {
        show(loading, null, null, null, null);
    }

    public void show(String title, String detail) {
        show(false, title, detail, null, null);
    }

    public void show(boolean loading, String title, String detail, String buttonText,
                     View.OnClickListener listener) {
        // The image is hidden on every call, so an earlier error image does not stay up.
        mProgressBar.setVisibility(loading ? VISIBLE : GONE);
        mImageView.setVisibility(GONE);
        setText(mTitleView, title);
        setText(mDetailView, detail);
        setText(mButton, buttonText);
        // Passing null removes any click listener set by an earlier call.
        mButton.setOnClickListener(listener);
        setVisibility(VISIBLE);
    }

    /**
     * 显示图片（resId 为 0 时不显示）和文字，没有按钮。
     */
    public void showErrorImage(@DrawableRes int resId, String title, String detail) {
        // The image is set after show, because show hides it again.
        show(false, title, detail, null, null);
        if (resId != 0) {
            mImageView.setImageResource(resId);
            mImageView.setVisibility(VISIBLE);
        }
    }

    public void hide() {
        setVisibility(GONE);
        // The spinner is hidden as well, so the next show without loading does not leave it
        // visible.
        mProgressBar.setVisibility(GONE);
    }

    public void setImageBottomMargin(int px) {
        ((LayoutParams) mImageView.getLayoutParams()).bottomMargin = px;
        mImageView.requestLayout();
    }

    public void setTitleSize(float sp) {
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setDetailSize(float sp) {
        mDetailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the view, so its top margin leaves no gap.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
