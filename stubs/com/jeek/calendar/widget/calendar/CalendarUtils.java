// Stand-in for jeek calendar: date helpers.
package com.jeek.calendar.widget.calendar;

import java.util.Calendar;

public class CalendarUtils {

    /** Days in the month; month is 0-based. */
    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
