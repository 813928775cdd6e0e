/*
 * Provides checkable row views for selection lists: the base RelativeLayout holds a row index, a
 * checked flag and a click listener, and three nested subclasses build their children in code and
 * restyle them when the check state changes. setChecked stores the flag and calls the
 * onCheckedChanged hook, which each subclass overrides to update its visuals. A tap goes through
 * performClick, which reports the stored index to the ItemViewClickListener, so the owner must
 * call setIndex before taps matter, or the listener receives -1.
 */
package com.velrizo.cxedu.student.widget.check;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;

/**
 * 通用检查项
 */
public class CommonCheckItemView extends RelativeLayout {

    /** 当前 ItemView 的索引 */
    private int mIndex = -1;

    /** 是否勾选 */
    private boolean mIsChecked = false;

    /** 点击监听器 */
    private ItemViewClickListener mItemViewClickListener;

    public CommonCheckItemView(Context context) {
        this(context, null, 0);
    }

    public CommonCheckItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCheckItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns -1 until setIndex is called; the list adapter sets it to the row position on every
     * bind.
     */
    public int getmIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    /**
     * Forces the view clickable so taps reach performClick, where the listener is invoked; a
     * RelativeLayout is not clickable by default.
     */
    public void setListener(ItemViewClickListener listener) {
        if (!isClickable()) {
            setClickable(true);
        }
        mItemViewClickListener = listener;
    }

    /**
     * 选中
     * @param check 是否选中
     */
    public void setChecked(boolean check) {
        // The flag is stored before the hook runs, so subclasses see the new state; the hook also
        // runs when the value is unchanged.
        mIsChecked = check;
        onCheckedChanged(mIsChecked);
    }

    @Override
    public boolean performClick() {
        // The listener gets the index before super.performClick runs any OnClickListener, and the
        // return value comes from super; with no listener this step is skipped.
        if (mItemViewClickListener != null) {
            mItemViewClickListener.onClick(mIndex);
        }
        return super.performClick();
    }

    /**
     * Empty in the base class, so a plain CommonCheckItemView shows no check state; subclasses
     * override it to restyle their children.
     */
    protected void onCheckedChanged(boolean checked) {

    }

    /**
     * 单选 ItemView
     */
    @SuppressLint("ViewConstructor")
    public static class SingleCheckItemView extends CommonCheckItemView {

        private Context mContext;

        private ImageView mCheckedView;

        private TextView mTextView;

        /**
         * Children are created right after the base constructor, so setText can be used as soon as
         * a constructor returns.
         */
        public SingleCheckItemView(Context context) {
            super(context);
            mContext = context;
            this.init();
        }

        public SingleCheckItemView(Context context, CharSequence string) {
            this(context);
            this.setText(string);
        }

        private void init() {

            // The generated id is needed because the text view's LEFT_OF rule refers to this image
            // by id.
            mCheckedView = new ImageView(mContext);
            mCheckedView.setId(QMUIViewHelper.generateViewId());
            mCheckedView.setImageResource(R.drawable.icon_hook_selector);

            // Fixed 18dp square image, vertically centred and pinned to the right edge with the
            // common horizontal margin.
            LayoutParams layoutParams = new LayoutParams(QMUIDisplayHelper.dp2px(mContext, 18),
                    QMUIDisplayHelper.dp2px(mContext, 18));

            layoutParams.addRule(CENTER_VERTICAL, TRUE);
            layoutParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
            layoutParams.rightMargin = ResourceHelper.getDimenOfPixel(mContext, R.dimen.margin_common_horizontal);

            addView(mCheckedView, layoutParams);

            mTextView = new TextView(mContext);
            mTextView.setSingleLine(true);
            mTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            // Keeps the text from taking pressed or selected state from the row, so only the check
            // image reacts to state.
            mTextView.setDuplicateParentStateEnabled(false);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mTextView.setTextColor(ResourceHelper.getColor(mContext, R.color.colorMiddleBlack));
            mTextView.setGravity(Gravity.CENTER_VERTICAL);

            // MATCH_PARENT width with LEFT_OF fills the space between the left margin and the
            // check image; long text is cut in the middle with an ellipsis.
            LayoutParams textLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            textLayoutParams.addRule(LEFT_OF, mCheckedView.getId());
            textLayoutParams.leftMargin = ResourceHelper.getDimenOfPixel(mContext, R.dimen.margin_common_horizontal);

            addView(mTextView, textLayoutParams);

            // A view built in code normally has no layout params yet; in that case the row gets
            // MATCH_PARENT width (-1) and a 50dp height, while params already present are kept.
            ViewGroup.LayoutParams rv_layoutParams = this.getLayoutParams();

            if (rv_layoutParams == null) {
                rv_layoutParams = new ViewGroup.LayoutParams(-1, QMUIDisplayHelper.dp2px(mContext, 50));
            }

            this.setLayoutParams(rv_layoutParams);
        }

        public void setText(CharSequence s) {
            mTextView.setText(s);
        }

        public CharSequence getText() {
            return mTextView.getText();
        }

        @Override
        protected void onCheckedChanged(boolean checked) {
            // Sets the check image's selected state to the checked flag, so its state-dependent
            // drawable can switch.
            QMUIViewHelper.safeSetImageViewSelected(mCheckedView, checked);
        }
    }

    /**
     * 充值方式
     */
    public static class RechargeWayCheckItem extends CommonCheckItemView {

        private Context mContext;

        private ImageView mCheckIcon;// 被选择

        /**
         * Payment icon; shows nothing until setIcon is called.
         */
        private ImageView mIcon;

        private TextView mTextView;

        public RechargeWayCheckItem(Context context) {
            super(context);
            mContext = context;
            this.init();
        }

        private void init() {
            // The check icon has no horizontal rule, so it sits at the left edge inside the row's
            // padding; the payment icon and the text chain to its right through RIGHT_OF, which is
            // why both images get fixed resource ids.
            mCheckIcon = new ImageView(mContext);

            LayoutParams checkParams = new LayoutParams(QMUIDisplayHelper.dp2px(mContext, 20),
                    QMUIDisplayHelper.dp2px(mContext, 20));

            checkParams.rightMargin = QMUIDisplayHelper.dp2px(mContext, 20);
            checkParams.addRule(CENTER_VERTICAL);
            mCheckIcon.setImageResource(R.drawable.image_recharge_way_selector);
            mCheckIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mCheckIcon.setId(R.id.recharge_way_check_icon);
            mCheckIcon.setLayoutParams(checkParams);
            addView(mCheckIcon);

            mIcon = new ImageView(mContext);
            LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            iconParams.addRule(RIGHT_OF, mCheckIcon.getId());
            iconParams.addRule(CENTER_VERTICAL);
            iconParams.rightMargin = QMUIDisplayHelper.dp2px(mContext, 10);
            mIcon.setId(R.id.recharge_way_icon);
            mIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mIcon.setLayoutParams(iconParams);
            addView(mIcon);

            mTextView = new TextView(mContext);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.textSize_22));
            mTextView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            mTextView.setGravity(Gravity.LEFT);
            // Unlike SingleCheckItemView, the text copies the row's drawable state, such as
            // pressed.
            mTextView.setDuplicateParentStateEnabled(true);

            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.addRule(RIGHT_OF, mIcon.getId());
            textParams.addRule(CENTER_VERTICAL);
            addView(mTextView, textParams);

            setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal), 0,
                    mContext.getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal), 0);

            // Always replaces any existing layout params with MATCH_PARENT width and a 64dp
            // height, unlike SingleCheckItemView, which keeps params already present.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    QMUIDisplayHelper.dp2px(mContext, 64));

            this.setLayoutParams(layoutParams);
        }

        /**
         * Null or empty titles are ignored and the previous text stays; for example, setText("")
         * after setText("A") still shows A.
         */
        public void setText(String title) {
            if (!TextUtils.isEmpty(title)) {
                mTextView.setText(title);
            }
        }

        public void setIcon(@DrawableRes int res) {
            mIcon.setImageResource(res);
        }

        /**
         * Resolves the string resource and goes through setText(String), so an empty resource
         * string leaves the text unchanged.
         */
        public void setText(@StringRes int res) {
            setText(mContext.getResources().getString(res));
        }

        @Override
        protected void onCheckedChanged(boolean checked) {
            // The check icon's selected state follows the checked flag.
            ViewHelper.safeSetImageViewSelected(mCheckIcon, checked);
        }
    }

    /**
     * 充值金额选项
     */
    public static class RechargeAmountCheckItem extends CommonCheckItemView {

        private Context mContext;

        private TextView mTextView;

        public RechargeAmountCheckItem(Context context) {
            super(context);
            mContext = context;
            init();
        }

        private void init() {
            mTextView = new TextView(mContext);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.textSize_22));
            mTextView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            // The text fills the whole 60dp-tall row and carries the background, so this one view
            // shows both states.
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setBackgroundResource(R.drawable.button_comsumption_recharge_amount_unselected);
            addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    QMUIDisplayHelper.dp2px(mContext, 60));

            this.setLayoutParams(layoutParams);
        }

        public void setText(String title) {
            if (!TextUtils.isEmpty(title)) {
                mTextView.setText(title);
            }
        }

        public void setText(@StringRes int res) {
            setText(mContext.getResources().getString(res));
        }

        @Override
        protected void onCheckedChanged(boolean checked) {
            // Checked gives white text on the selected background; unchecked restores
            // primary-colour text on the unselected background set in init.
            mTextView.setTextColor(checked ? mContext.getResources().getColor(R.color.colorWhite)
                    : mContext.getResources().getColor(R.color.colorPrimary));

            mTextView.setBackgroundResource(checked ? R.drawable.button_comsumption_recharge_amount_selected
                    : R.drawable.button_comsumption_recharge_amount_unselected);
        }
    }

    /**
     * Receives the index set by setIndex, from performClick on each tap.
     */
    public interface ItemViewClickListener {
        void onClick(int index);
    }
}
