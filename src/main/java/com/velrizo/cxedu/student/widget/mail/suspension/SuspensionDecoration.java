/*
 * RecyclerView decoration that groups items by their index tag. getItemOffsets reserves a
 * title-height gap above the first item of each group, onDraw paints the letter title in that gap,
 * and onDrawOver paints a title pinned to the top for the first visible item. All three read tags
 * through tagAt from the shared mDatas list, which must match the adapter's list position for
 * position. Items that are not pinyin beans, or have no tag, get no title.
 */
package com.velrizo.cxedu.student.widget.mail.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.cxedu.student.widget.mail.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 分组标题：每组第一项上方画出索引字母，顶部悬停当前组的标题，下一组标题到来时把它顶上去。
 * 只对 BaseIndexPinyinBean 且已填索引字母的项分组。
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Held by reference. After the adapter's data is replaced, pass the new list to setmDatas so
     * that positions still match.
     */
    private List<?> mDatas;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint();
    /**
     * Height in pixels of each title strip, 30dp by default. It is used both for the reserved
     * offset and for the drawn rectangle, so a change shows on the next layout and draw.
     */
    private int mTitleHeight;
    private final int mPaddingLeft;

    public SuspensionDecoration(Context context, List<?> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mBgPaint.setColor(Color.parseColor("#F5F5F5"));
    }

    public SuspensionDecoration setmDatas(List<?> datas) {
        mDatas = datas;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int px) {
        mTextPaint.setTextSize(px);
        return this;
    }

    public SuspensionDecoration setmTitleHeight(int px) {
        mTitleHeight = px;
        return this;
    }

    /**
     * Returns null for positions out of range, including NO_POSITION (-1) from a detached child,
     * so those get no title.
     */
    private String tagAt(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        Object o = mDatas.get(position);
        return o instanceof BaseIndexPinyinBean ? ((BaseIndexPinyinBean) o).getBaseIndexTag() : null;
    }

    private boolean isGroupFirst(int position) {
        String tag = tagAt(position);
        // A position starts a group when it has a tag and is either first or differs from the tag
        // before it; tags A, A, B mark positions 0 and 2.
        return tag != null && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isGroupFirst(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupFirst(position)) {
                // The title sits directly above the child's top margin. Its bottom is the child's
                // top minus topMargin, and its top is that minus mTitleHeight.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String tag = tagAt(position);
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // 下一组的标题顶上来时，悬停标题跟着上移
        if (!tag.equals(tagAt(position + 1)) && first.getBottom() < top + mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, tag);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String tag) {
        c.drawRect(left, top, right, top + mTitleHeight, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting the midpoint of ascent and descent from the strip's
        // middle centers the glyphs vertically.
        float baseline = top + mTitleHeight / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(tag, left + mPaddingLeft, baseline, mTextPaint);
    }
}
