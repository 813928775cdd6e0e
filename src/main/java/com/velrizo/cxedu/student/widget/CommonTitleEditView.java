/*
 * A form row built in code with the same frame as the group item row: minimum height, 16dp side
 * padding, and a default background when the layout sets none. A title from android:text sits on
 * the left. A borderless single-line EditText fills the remaining width and takes its hint from
 * android:hint. The setters pass input type, allowed characters, content and text watchers
 * straight to the EditText, which can also be fetched directly.
 */
package com.velrizo.cxedu.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;

/**
 * 左边标题（布局里用 android:text）、右边输入框（提示用 android:hint）的一行。
 */
public class CommonTitleEditView extends LinearLayout {
    private final TextView mTitleView;
    private final EditText mEditText;

    public CommonTitleEditView(Context context) {
        this(context, null);
    }

    public CommonTitleEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.widget_item_height));
        int padding = QMUIDisplayHelper.dp2px(context, 16);
        setPadding(padding, 0, padding, 0);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.widget_background));
        }

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleView.setTextColor(ContextCompat.getColor(context, R.color.widget_text_title));
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        // A null background removes the EditText's default underline, so only the row's background
        // shows.
        mEditText.setBackground(null);
        mEditText.setSingleLine(true);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditText.setTextColor(ContextCompat.getColor(context, R.color.widget_text_title));
        mEditText.setHintTextColor(ContextCompat.getColor(context, R.color.widget_text_detail));
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = padding;
        addView(mEditText, lp);

        // Index 0 is android:text and index 1 is android:hint, following the order of the array.
        // Each is null when absent.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.text, android.R.attr.hint});
        mTitleView.setText(a.getText(0));
        mEditText.setHint(a.getText(1));
        a.recycle();
    }

    public void setTitle(@StringRes int resId) {
        mTitleView.setText(resId);
    }

    public String getContent() {
        return mEditText.getText().toString();
    }

    public void setContent(String content) {
        mEditText.setText(content);
    }

    public void setInputType(int type) {
        // setInputType installs a key listener for the type, replacing one set by setDigits, so
        // call setDigits after it when both are used.
        mEditText.setInputType(type);
    }

    public void setDigits(String digits) {
        // Only characters in digits are accepted, and setting a key listener also changes the
        // field's input type.
        mEditText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    public EditText getContentEditText() {
        return mEditText;
    }

    public void addTextWatcher(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }
}
