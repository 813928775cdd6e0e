/*
 * Builds a bottom-anchored dialog in code with cancel and confirm buttons above five PickerView
 * wheels for year, month, day, hour and minute. The begin and end times are put in order and cut
 * to the minute. mSelected holds the working time: show clamps it into the range and refreshes
 * every wheel, and each wheel pick writes one field through setField, then rebuilds the wheels
 * after it, whose ranges depend on the fields before them. Confirm dismisses the dialog and passes
 * mSelected in milliseconds to the callback. Hour and minute wheels are hidden unless
 * date-and-time mode is chosen, but those fields still take part in range checks.
 */
package com.velrizo.cxedu.student.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 底部弹出的日期（时间）选择框：年、月、日（、时、分）五个滚轮，范围限制在 [开始, 结束] 之间，
 * 点“确定”把选中时间（毫秒）交给回调。
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    /**
     * Wheel indexes: one index picks the Calendar field in FIELDS, the unit label, and the entry
     * in mPickers and mUnitViews.
     */
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private final Context mContext;
    private final Callback mCallback;
    private final Calendar mBegin = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    /**
     * The working value shown by the wheels and handed to the callback on confirm.
     */
    private final Calendar mSelected = Calendar.getInstance();
    private final PickerView[] mPickers = new PickerView[5];
    private final View[] mUnitViews = new View[5];
    private Dialog mDialog;

    public CustomDatePicker(Context context, Callback callback, long beginTime, long endTime) {
        mContext = context;
        mCallback = callback;
        // Arguments given in either order are sorted, so begin is never after end.
        mBegin.setTimeInMillis(Math.min(beginTime, endTime));
        mEnd.setTimeInMillis(Math.max(beginTime, endTime));
        // Seconds and milliseconds are cut because no wheel shows them: 10:30:45 becomes 10:30:00.
        mBegin.set(Calendar.SECOND, 0);
        mBegin.set(Calendar.MILLISECOND, 0);
        mEnd.set(Calendar.SECOND, 0);
        mEnd.set(Calendar.MILLISECOND, 0);
        initDialog();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                mContext.getResources().getDisplayMetrics());
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setPadding(dp(16), dp(12), dp(16), dp(12));
        return tv;
    }

    private void initDialog() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        TextView cancel = button("取消", Color.parseColor("#999999"));
        TextView confirm = button("确定", Color.parseColor("#1E88E5"));
        View space = new View(mContext);
        bar.addView(cancel);
        // A zero-height view with weight 1 pushes confirm to the right end.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        wheels.setPadding(dp(8), 0, dp(8), dp(8));
        for (int i = 0; i < 5; i++) {
            // Copied into a final local so each listener reports its own wheel index.
            final int unit = i;
            PickerView picker = new PickerView(mContext);
            picker.setOnSelectListener((view, selected) -> onPicked(unit, selected));
            // Each wheel is 200dp tall; the year wheel gets weight 1.4 against 1 for the others.
            wheels.addView(picker, new LinearLayout.LayoutParams(0, dp(200), i == YEAR ? 1.4f : 1f));
            TextView unitView = new TextView(mContext);
            unitView.setText(UNITS[i]);
            unitView.setTextColor(Color.parseColor("#333333"));
            wheels.addView(unitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mPickers[i] = picker;
            mUnitViews[i] = unitView;
        }
        root.addView(wheels);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(v -> mDialog.dismiss());
        confirm.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mCallback != null) {
                // Read at confirm time, so it holds every pick and clamp made since show.
                mCallback.onTimeSelected(mSelected.getTimeInMillis());
            }
        });
        // Date only is the default until setCanShowPreciseTime is called again.
        setCanShowPreciseTime(DateFormatUtils.FormatType.MODE_YMD);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    /** MODE_YMD_HM 显示时、分；MODE_YMD 只选日期 */
    public void setCanShowPreciseTime(DateFormatUtils.FormatType type) {
        // Any type but MODE_YMD_HM hides the hour and minute wheels with their labels. The hidden
        // fields keep the hour and minute that show set, clamped to the range.
        boolean mShowTime = type == DateFormatUtils.FormatType.MODE_YMD_HM;
        for (int i = HOUR; i <= MINUTE; i++) {
            mPickers[i].setVisibility(mShowTime ? View.VISIBLE : View.GONE);
            mUnitViews[i].setVisibility(mShowTime ? View.VISIBLE : View.GONE);
        }
    }

    public void setScrollLoop(boolean loop) {
        // Applies to all five wheels, hidden or not.
        for (PickerView picker : mPickers) {
            picker.setCanScrollLoop(loop);
        }
    }

    public void setCanShowAnim(boolean show) {
        for (PickerView picker : mPickers) {
            picker.setCanShowAnim(show);
        }
    }

    /** 打开选择框，初始选中 time（超出范围时取最近的边界） */
    public void show(long time) {
        // Clamped into [begin, end] before seconds are cut. Since both bounds are whole minutes,
        // cutting cannot move the time out of range.
        time = Math.max(mBegin.getTimeInMillis(), Math.min(mEnd.getTimeInMillis(), time));
        mSelected.setTimeInMillis(time);
        mSelected.set(Calendar.SECOND, 0);
        mSelected.set(Calendar.MILLISECOND, 0);
        // Starting from YEAR rebuilds every wheel's values before the dialog appears.
        refresh(YEAR);
        mDialog.show();
    }

    public void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        for (PickerView picker : mPickers) {
            picker.onDestroy();
        }
    }

    private void onPicked(int unit, String selected) {
        // Wheel values are the shown strings, so "09" parses to 9. Months show 1–12 while Calendar
        // stores 0–11, hence the minus one.
        int value = Integer.parseInt(selected);
        setField(unit, unit == MONTH ? value - 1 : value);
        // Only the wheels after the changed one are rebuilt. Picking a minute passes 5, which
        // rebuilds nothing but still clamps every field.
        refresh(unit + 1);
    }

    /** 改某个单位的值；日先置 1 再放回（不超过当月天数），避免换月时日期溢出 */
    private void setField(int unit, int value) {
        int day = unit == DAY ? value : mSelected.get(Calendar.DAY_OF_MONTH);
        // Selected 31 January, then February picked: day 31 is remembered, the day goes to 1, the
        // month to February, then the day becomes min(31, 28 or 29). Without the detour, a lenient
        // Calendar would roll 31 February into March.
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        if (unit != DAY) {
            mSelected.set(FIELDS[unit], value);
        }
        // For the day wheel itself, value replaces the remembered day but is still capped at the
        // month's length.
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** 从 fromUnit 起重建各滚轮的可选值，并把选中值限制在范围内 */
    private void refresh(int fromUnit) {
        // Every unit is clamped, year to minute, even the ones before fromUnit, because each
        // unit's limits come from the units before it. Units before fromUnit only skip the rebuilt
        // list.
        for (int unit = 0; unit <= MINUTE; unit++) {
            int min = minOf(unit);
            int max = maxOf(unit);
            int cur = mSelected.get(FIELDS[unit]);
            int clamped = Math.max(min, Math.min(max, cur));
            if (clamped != cur) {
                // setField may also move the day to fit a new month; later units then read the
                // updated mSelected.
                setField(unit, clamped);
            }
            if (unit < fromUnit) {
                continue;
            }
            List<String> values = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                // Months are stored from 0 and shown from 1, and every unit but the year is padded
                // to two digits.
                int shown = unit == MONTH ? v + 1 : v;
                values.add(unit == YEAR ? String.valueOf(shown) : String.format("%02d", shown));
            }
            PickerView picker = mPickers[unit];
            picker.setDataList(values);
            // The list starts at min, so the index is the value minus min: a day range of 15..31
            // with day 20 selects item 5.
            picker.setSelected(clamped - min);
            // A wheel with a single choice, such as the year when begin and end share it, cannot
            // scroll.
            picker.setCanScroll(values.size() > 1);
        }
    }

    /** 前面各单位都等于开始时间时，本单位下限取开始时间的值 */
    private boolean sameAsBound(Calendar bound, int unit) {
        // Compares each unit before unit with the bound. For YEAR the loop is empty and returns
        // true, so the year limits are always the bound years.
        for (int i = 0; i < unit; i++) {
            if (mSelected.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private int minOf(int unit) {
        // With begin 2023-05-20 10:15, selected year 2023 and month May give a day minimum of 20;
        // June gives 1.
        if (sameAsBound(mBegin, unit)) {
            return mBegin.get(FIELDS[unit]);
        }
        return unit == DAY ? 1 : unit == YEAR ? mBegin.get(Calendar.YEAR) : 0;
    }

    private int maxOf(int unit) {
        // With end 2024-03-10, year 2024 gives a month maximum of 2 (March, counted from 0); year
        // 2023 gives 11.
        if (sameAsBound(mEnd, unit)) {
            return mEnd.get(FIELDS[unit]);
        }
        switch (unit) {
            case MONTH:
                return 11;
            case DAY:
                // Depends on mSelected's year and month, which refresh has already clamped because
                // it goes through the units in order.
                return mSelected.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            case MINUTE:
                return 59;
            default:
                return mEnd.get(Calendar.YEAR);
        }
    }
}
