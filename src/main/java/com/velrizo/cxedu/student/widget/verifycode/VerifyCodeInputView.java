/*
 * Draws CODE_LENGTH digit boxes in a horizontal row and lays a transparent, cursorless numeric
 * EditText of the same height over them in a FrameLayout. Typing goes into the EditText while the
 * boxes show its text. Each text change runs refreshBoxes, which puts one character in each box,
 * highlights the box at the current text length, and calls the listener when the text reaches
 * CODE_LENGTH characters. The listener must be set before the last digit is typed to receive the
 * code.
 */
package com.velrizo.cxedu.student.widget.verifycode;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;

/**
 * 一排验证码数字框，背后是一个透明的 EditText；填满全部框时回调输入的验证码。
 */
public class VerifyCodeInputView extends FrameLayout {
    /**
     * Sets both the number of boxes and the EditText's length cap, so changing it changes the code
     * length everywhere.
     */
    private static final int CODE_LENGTH = 4;

    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private final EditText mEditText;
    private OnCompleteListener mOnCompleteListener;

    public VerifyCodeInputView(Context context) {
        this(context, null);
    }

    public VerifyCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels, used as the height of the box row and of the EditText so the two layers
        // line up.
        int size = QMUIDisplayHelper.dp2px(context, 48);
        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(ContextCompat.getColor(context, R.color.widget_text_title));
            box.setBackgroundResource(R.drawable.widget_verify_code_box);
            // Width 0 with weight 1 splits the row's width equally among the boxes after margins.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1);
            if (i > 0) {
                // The 16dp gap goes before the second and later boxes only, so the row has no
                // outer margin.
                lp.leftMargin = QMUIDisplayHelper.dp2px(context, 16);
            }
            boxLayout.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        // Added after the box row, so it sits on top in the FrameLayout and takes touches and
        // focus.
        mEditText = new EditText(context);
        mEditText.setBackground(null);
        // Transparent text and a hidden cursor leave only the boxes visible.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter keeps code.length() at or below the box count, so refreshBoxes never
        // reads past the array.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshBoxes(s.toString());
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        // Called with an empty string to clear the boxes and highlight the first one before any
        // input.
        refreshBoxes("");
    }

    /**
     * With code "12", boxes 0 and 1 show 1 and 2, box 2 gets the focus background and box 3 stays
     * plain. With four digits no index equals the length, so no box is highlighted.
     */
    private void refreshBoxes(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // 下一个待输入的框高亮
            mBoxes[i].setBackgroundResource(i == code.length()
                    ? R.drawable.widget_verify_code_box_focus : R.drawable.widget_verify_code_box);
        }
        // Runs on any change that ends with a full code. The null check means no listener has to
        // be set.
        if (code.length() == CODE_LENGTH && mOnCompleteListener != null) {
            mOnCompleteListener.onComplete(code);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops callbacks.
     */
    public void setOnCompleteListener(OnCompleteListener listener) {
        mOnCompleteListener = listener;
    }

    public interface OnCompleteListener {
        void onComplete(String code);
    }
}
