/*
 * Builds a settings row in code: a vertically centred horizontal layout with a title, a detail
 * text that takes the leftover width, and a right arrow. The title comes from the layout's
 * android:text. The first setSwitchStatus call appends a SwitchCompat after the arrow and hides
 * the arrow. The switch ignores touches, so the row's own click handler must change its state
 * through setSwitchStatus. getSwitchIsOpen reports false until a switch exists.
 */
package com.velrizo.cxedu.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;

/**
 * 设置/表单中的一行：左边标题（布局里用 android:text 给出），右边详情文字和箭头，
 * 调用 setSwitchStatus 后箭头换成开关。
 */
public class CommonGroupItemLayout extends LinearLayout {
    /** 开关状态：0 打开，1 关闭 */
    public static final int SWITCH_OPEN = 0;

    private final TextView mTitleView;
    private final TextView mDetailView;
    private final ImageView mArrowView;
    /**
     * Null until the first setSwitchStatus call.
     */
    private SwitchCompat mSwitch;

    public CommonGroupItemLayout(Context context) {
        this(context, null);
    }

    public CommonGroupItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A minimum only, so taller content still makes the row grow.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.widget_item_height));
        int padding = QMUIDisplayHelper.dp2px(context, 16);
        setPadding(padding, 0, padding, 0);
        // A background set in XML is kept; the default color is used only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.widget_background));
        }

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleView.setTextColor(ContextCompat.getColor(context, R.color.widget_text_title));
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mDetailView = new TextView(context);
        mDetailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDetailView.setTextColor(ContextCompat.getColor(context, R.color.widget_text_detail));
        mDetailView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 gives the detail all the width that the title, arrow and any
        // switch leave over. Long detail text is squeezed rather than pushing the arrow out.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = padding;
        addView(mDetailView, lp);

        mArrowView = new ImageView(context);
        mArrowView.setImageResource(R.drawable.widget_ic_arrow_right);
        addView(mArrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Reads android:text for the title. If attrs is null or the attribute is missing, getText
        // returns null and the title stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTitleView.setText(a.getText(0));
        a.recycle();
    }

    public void setTitleText(String text) {
        mTitleView.setText(text);
    }

    public void setDetailText(String text) {
        mDetailView.setText(text);
    }

    public String getDetailText() {
        return mDetailView.getText().toString();
    }

    public void setDetailGravity(int gravity) {
        // Vertical centring is always added, so callers pass only the horizontal part.
        mDetailView.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void setRightArrowVisible(boolean visible) {
        mArrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * @param status 0 打开，1 关闭
     */
    public void setSwitchStatus(int status) {
        if (mSwitch == null) {
            // Created once; later calls only change its checked state.
            mSwitch = new SwitchCompat(getContext());
            // 点击由整行处理
            mSwitch.setClickable(false);
            mSwitch.setFocusable(false);
            addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            mArrowView.setVisibility(GONE);
        }
        // 0 (SWITCH_OPEN) checks the switch, and any other value, not just 1, unchecks it.
        mSwitch.setChecked(status == SWITCH_OPEN);
    }

    public boolean getSwitchIsOpen() {
        // False while no switch has been created.
        return mSwitch != null && mSwitch.isChecked();
    }
}
