// Stand-in for jeek calendar: a vertical layout whose first child is a month grid of day cells
// (Sunday first); the children declared in XML (the ScheduleRecyclerView) follow below it.
// Tapping a day selects it and calls onClickDate; initData moving to another month calls onPageChange.
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jeek.calendar.widget.calendar.CalendarUtils;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;

import java.util.Calendar;

public class ScheduleLayout extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private int mYear;
    private int mMonth;
    private int mDay;
    private OnCalendarClickListener mListener;
    private final MonthView mMonthView;

    public ScheduleLayout(Context context) {
        this(context, null);
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH);
        mDay = today.get(Calendar.DATE);
        mMonthView = new MonthView(context);
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        mListener = listener;
    }

    /** Selects the date (month 0-based). */
    public void initData(int year, int month, int day) {
        boolean pageChanged = year != mYear || month != mMonth;
        boolean dayChanged = day != mDay;
        mYear = year;
        mMonth = month;
        mDay = Math.min(day, CalendarUtils.getMonthDays(year, month));
        mMonthView.requestLayout();
        mMonthView.invalidate();
        if (mListener != null) {
            if (pageChanged) {
                mListener.onPageChange(mYear, mMonth, mDay);
            } else if (dayChanged) {
                mListener.onClickDate(mYear, mMonth, mDay);
            }
        }
    }

    public int getCurrentSelectYear() {
        return mYear;
    }

    public int getCurrentSelectMonth() {
        return mMonth;
    }

    public int getCurrentSelectDay() {
        return mDay;
    }

    private void selectDay(int day) {
        mDay = day;
        mMonthView.invalidate();
        if (mListener != null) {
            mListener.onClickDate(mYear, mMonth, mDay);
        }
    }

    /** Week-day header row plus one row per week of the month. */
    private class MonthView extends View {
        private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mMark = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mRowHeight;

        MonthView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            mRowHeight = (int) (40 * density);
            mText.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
            mText.setTextAlign(Paint.Align.CENTER);
            mMark.setColor(0xFF2E8BFF);
        }

        private int firstColumn() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(mYear, mMonth, 1);
            return c.get(Calendar.DAY_OF_WEEK) - 1;
        }

        private int rows() {
            return (firstColumn() + CalendarUtils.getMonthDays(mYear, mMonth) + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), mRowHeight * (rows() + 1));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 7f;
            float baseline = (mRowHeight - mText.ascent() - mText.descent()) / 2f;
            mText.setColor(Color.GRAY);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(WEEK[i], cell * i + cell / 2, baseline, mText);
            }
            int first = firstColumn();
            int days = CalendarUtils.getMonthDays(mYear, mMonth);
            for (int d = 1; d <= days; d++) {
                int index = first + d - 1;
                float cx = cell * (index % 7) + cell / 2;
                float top = mRowHeight * (index / 7 + 1);
                if (d == mDay) {
                    canvas.drawCircle(cx, top + mRowHeight / 2f, Math.min(cell, mRowHeight) * 0.4f, mMark);
                }
                mText.setColor(d == mDay ? Color.WHITE : Color.BLACK);
                canvas.drawText(String.valueOf(d), cx, top + baseline, mText);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only taps are handled, unlike jeek calendar, which swipes between months and folds
            // into a week row, so the month here changes only through initData.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                int row = (int) (event.getY() / mRowHeight) - 1;
                int col = (int) (event.getX() / (getWidth() / 7f));
                int day = row * 7 + col - firstColumn() + 1;
                if (row >= 0 && col < 7 && day >= 1 && day <= CalendarUtils.getMonthDays(mYear, mMonth)) {
                    selectDay(day);
                }
            }
            return true;
        }
    }
}
