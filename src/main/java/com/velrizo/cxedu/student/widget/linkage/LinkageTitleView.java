/*
 * Draws a horizontal row of equal-width, single-line, centred titles, with vertical dividers
 * between them and a line along the bottom. Styled attributes are read once at construction into
 * the size, colour and line fields, and mLinePaint is built from them. Titles added later take
 * those values. onDraw places each divider at the running sum of child widths.
 */
package com.velrizo.cxedu.student.widget.linkage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;

import java.util.List;

public class LinkageTitleView extends LinearLayout {
    private int mTitleSize;//标题文字大小
    private int mTitleColor;//标题文字颜色

    private int mLineWidth = 1;//标题之间分隔线大小
    private int mLineColor;//分隔线颜色
    private int mLineMarginTop = 0;
    private int mLineMarginBottom = 0;
    private boolean mBottomLineVisible = true;
    private Paint mLinePaint;

    public LinkageTitleView(Context context) {
        this(context, null);
    }

    public LinkageTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTitleBarView(context,attrs,defStyleAttr);
    }

    private void initTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        // A LinearLayout skips onDraw by default; without this call the divider and bottom lines
        // would never be drawn.
        setWillNotDraw(false);
        // Attributes are read by raw index into the LinkageTitleView styleable array, so the
        // indices below depend on the order of its declared attributes. Defaults are 15dp text, a
        // 1dp black-text/gray-line style and zero line margins.
        final TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.LinkageTitleView);
        //标题大小
        mTitleSize = attr.getDimensionPixelSize(1, QMUIDisplayHelper.dp2px(getContext(), 15));

        //分隔线宽度
        mLineWidth = attr.getDimensionPixelSize(6,QMUIDisplayHelper.dp2px
                (getContext(),1));

        //标题文字颜色
        mTitleColor = attr.getColor(0, Color.BLACK);
        //分隔线颜色
        mLineColor = attr.getColor(4, Color.GRAY);

        mLineMarginBottom = attr.getDimensionPixelSize(3,QMUIDisplayHelper
                .dp2px(getContext(),0));

        mLineMarginTop = attr.getDimensionPixelSize(5,QMUIDisplayHelper
                .dp2px(getContext(),0));
        // Recycled only after the last attribute read, since the TypedArray must not be used
        // afterwards.
        attr.recycle();
        setOrientation(LinearLayout.HORIZONTAL);
        mLinePaint = new Paint();
        mLinePaint.setColor(mLineColor);
        // The stroke width sets the thickness of both the dividers and the bottom line.
        mLinePaint.setStrokeWidth(mLineWidth);
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public LayoutParams generateLayoutParams() {
        // Zero width with weight 1 splits the row evenly; for example, three titles in 300px get
        // 100px each.
        LayoutParams  layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams = generateLayoutParams(layoutParams);
        layoutParams.weight = 1;
        return layoutParams;
    }

    /**
     * 生成title
     */
    private TextView generateTitleView() {
        TextView textView = new TextView(getContext());
        // mTitleSize is already in pixels from getDimensionPixelSize, so the PX unit stops it from
        // being scaled a second time as sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTitleSize);
        textView.setTextColor(mTitleColor);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(generateLayoutParams());
        return textView;
    }

    /**
     * 通过资源id添加标题
     */
    public void addTitle(@StringRes int textRes){
        addTitle(getResources().getString(textRes));
    }

    /**
     * 添加标题
     */
    public void addTitle(String text){
        TextView textView = generateTitleView();
        textView.setText(text);
        // Titles are appended, so call order gives left-to-right order.
        addView(textView);
    }

    /**
     * 添加标题
     */
    public void addTitles(@NonNull List<String> textList){
        if(textList.size() == 0){
            return;
        }
        for(int i = 0; i < textList.size();i++){
            addTitle(textList.get(i));
        }
    }

    /**
     * 添加标题
     */
    public void addTitles(@NonNull String[] textArray){
        if(textArray.length == 0){
            return;
        }
        for(int i = 0; i < textArray.length;i++){
            addTitle(textArray[i]);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines are drawn before the children, which ViewGroup draws afterwards, so title text
        // paints over them.
        drawSpaceLine(canvas);
        if(mBottomLineVisible){
            drawBottomLine(canvas);
        }
    }

    /**
     * 绘制间隔符
     */
    private void drawSpaceLine(Canvas canvas) {
        int currentWidth = 0;
        if(getChildCount() <= 1){
            return;
        }
        // The sum of children 1..i equals the right edge of child i-1 only while all children
        // share one width. For example, with three 100px children, dividers fall at x=100 and
        // x=200.
        for(int i = 1; i < getChildCount();i++){
            currentWidth += getChildAt(i).getMeasuredWidth();
            // Each divider spans from the top padding plus mLineMarginTop down to the height minus
            // the bottom padding and mLineMarginBottom.
            canvas.drawLine(currentWidth, getPaddingTop() + mLineMarginTop, currentWidth, getMeasuredHeight() -
                    getPaddingBottom() -
                    mLineMarginBottom, mLinePaint);
        }
    }

    /**
     * 绘制底部线条
     */
    private void drawBottomLine(Canvas canvas) {
        int startX = getPaddingStart();
        // The y value of height-1 centres the stroke on the last pixel row, between the start and
        // end padding.
        canvas.drawLine(startX,getHeight() - 1,getWidth() - getPaddingEnd(),getHeight() - 1,mLinePaint);
    }
}
