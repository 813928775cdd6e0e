/*
 * A vertical letter index drawn onto the canvas, with each entry given an equal share of the
 * padded height. A press or drag maps the touch y to an entry, shows that letter in an optional
 * floating TextView and scrolls the list to the first item with the same index tag. The source
 * list goes through the data helper once, when it is set. In real-index mode, the helper builds
 * the letter list from that data. Without it, the fixed A to Z plus "#" list is used.
 */
package com.velrizo.cxedu.student.widget.mail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrizo.cxedu.student.widget.mail.bean.BaseIndexPinyinBean;
import com.velrizo.cxedu.student.widget.mail.helper.IIndexBarDataHelper;
import com.velrizo.cxedu.student.widget.mail.helper.IndexBarDataHelperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 右侧字母索引条：按下或滑过某个字母时，在提示 TextView 中显示该字母，并把列表滚到该字母的第一项。
 */
public class IndexBar extends View {

    /**
     * The default list: 26 letters followed by "#", 27 entries in all.
     */
    private static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final List<String> mIndexDatas = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
    private final IIndexBarDataHelper mDataHelper = new IndexBarDataHelperImpl();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isNeedRealIndex;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    /**
     * -1 means no entry is pressed, so nothing is drawn in bold.
     */
    private int mPressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    /** true：只显示数据里出现的字母 */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        rebuildIndex();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /** 数据会被转拼音、填索引字母并就地排序 */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        mDataHelper.sortSourceDatas(sourceDatas);
        // The data is sorted before the index is rebuilt from it, so a real index matches the
        // order of the list.
        rebuildIndex();
        return this;
    }

    private void rebuildIndex() {
        mIndexDatas.clear();
        // Real-index mode needs data; until data arrives, the default letters are used.
        if (isNeedRealIndex && mSourceDatas != null) {
            mDataHelper.getSortedIndexDatas(mSourceDatas, mIndexDatas);
        } else {
            mIndexDatas.addAll(Arrays.asList(DEFAULT_INDEX));
        }
        invalidate();
    }

    private float itemHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // E.g. a height of 540 with no padding and 27 entries gives 20px per entry; an empty index
        // gives 0.
        return mIndexDatas.isEmpty() ? 0 : (float) h / mIndexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Center of row i; with 20px rows, row 2 is centered at 50.
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            mPaint.setFakeBoldText(i == mPressedIndex);
            canvas.drawText(mIndexDatas.get(i), x, centerY - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        // Before layout, or with no entries, there are no rows to hit, so the touch is not taken.
        if (itemHeight <= 0) {
            return false;
        }
        // E.g. y = 205 with 20px rows gives row 10, "K" in the default list; the clamp keeps
        // touches above or below the bar on the first or last entry.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x22000000);
                // Only a change of entry scrolls again, so moving within one letter does nothing.
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onIndexPressed(mIndexDatas.get(index));
                    invalidate();
                }
                return true;
            // Any other action, such as up or cancel, clears the pressed state and hides the
            // floating letter.
            default:
                setBackgroundColor(Color.TRANSPARENT);
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        // Because the data is sorted, the first item with a matching tag starts that letter's
        // group; if no item matches, the list does not move.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                // An offset of 0 puts the item at the top of the list.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
