/*
 * A TextView limited to four lines that toggles its own line limit and end ellipsis on each tap.
 * Every new text starts collapsed.
 */
package com.velrizo.cxedu.student.widget.expand;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 长文字默认只显示前 4 行（末尾省略），点击展开全文，再点收起。
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;
    private boolean mExpanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the collapsed limit for text given in the constructor.
        applyStatus();
        setOnClickListener(v -> {
            mExpanded = !mExpanded;
            applyStatus();
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // 新内容从收起状态开始（列表复用时不沿用上一条的状态）
        mExpanded = false;
        super.setText(text, type);
        applyStatus();
    }

    private void applyStatus() {
        // Integer.MAX_VALUE removes the limit; ellipsis is only used while collapsed.
        setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setEllipsize(mExpanded ? null : TextUtils.TruncateAt.END);
    }
}
