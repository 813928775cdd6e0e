/*
 * A horizontal two-column row built in code. The title has wrap width and comes from android:text,
 * and the content text is weighted to fill the rest, so long content wraps inside its own column.
 * Both are 14sp, with the title in the detail color and the content in the title color. Setters
 * change the text or color of each part, and getContentTextView hands out the content view for
 * further styling.
 */
package com.velrizo.cxedu.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.velrizo.cxedu.student.R;

/**
 * 一行“标题 + 内容”：标题在左（布局里用 android:text 给出），内容在右侧占满剩余宽度、可多行。
 */
public class CommonTitleContentView extends LinearLayout {

    private final TextView mTitleView;
    private final TextView mContentView;

    public CommonTitleContentView(Context context) {
        this(context, null);
    }

    public CommonTitleContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleView.setTextColor(ContextCompat.getColor(context, R.color.widget_text_detail));
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mContentView = new TextView(context);
        mContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContentView.setTextColor(ContextCompat.getColor(context, R.color.widget_text_title));
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        // 8dp times the display density, truncated; at density 2.75 this gives 22 px.
        lp.leftMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(mContentView, lp);

        // A missing attribute or a null attrs leaves the title text null.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTitleView.setText(a.getText(0));
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void setContent(CharSequence content) {
        mContentView.setText(content);
    }

    public void setContent(@StringRes int resId) {
        mContentView.setText(resId);
    }

    public void setContentColor(int color) {
        mContentView.setTextColor(color);
    }

    public TextView getContentTextView() {
        return mContentView;
    }
}
