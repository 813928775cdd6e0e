// Stand-in for jeek calendar: day taps and month changes of a ScheduleLayout (month is 0-based).
package com.jeek.calendar.widget.calendar;

public interface OnCalendarClickListener {
    void onClickDate(int year, int month, int day);

    void onPageChange(int year, int month, int day);
}
