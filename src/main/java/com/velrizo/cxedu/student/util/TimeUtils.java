/*
 * Formats, parses and measures times with java.util.Date, Calendar and DateFormat objects supplied
 * by callers or created here. A parse failure becomes null, -1 or the unchanged input, depending
 * on the method, and the higher-level helpers build on string2Date and isSameDay. Formats created
 * here use the default locale, except in getAMPMTime, and day comparisons use yyyy-MM-dd text in
 * the default time zone.
 */
package com.velrizo.cxedu.student.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与换算
 */
public class TimeUtils {

    public static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
    public static final String YEAR_MONTH_DAY_HOUR_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS = "yyyy-MM-dd HH:mm:ss";
    public static final String HOUR_MINUTE_SECONDS = "HH:mm:ss";
    /** 消息列表顶部的时间 */
    public static final String DYNAMIC_TOP_TIME_FORMAT = "MM月dd日 HH:mm";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar counts Sunday as 1.
     */
    private static final String[] CHINESE_WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * Starts at Monday, unlike CHINESE_WEEK, to match the 1-to-7 input of getDayOfWeekByDay.
     */
    private static final String[] DAY_OF_WEEK = {"一", "二", "三", "四", "五", "六", "日"};
    private static final String[] SPAN_UNITS = {"天", "小时", "分钟", "秒", "毫秒"};
    /**
     * Parallel to SPAN_UNITS: the milliseconds in a day, an hour, a minute, a second and a
     * millisecond.
     */
    private static final long[] SPAN_MILLIS = {86400000L, 3600000L, 60000L, 1000L, 1L};

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    /**
     * 解析失败返回 null
     */
    public static Date string2Date(String time, DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * 解析失败返回 -1
     */
    public static long string2Millis(String time, DateFormat format) {
        Date date = string2Date(time, format);
        return date == null ? -1 : date.getTime();
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 解析
     */
    public static long string2Millis(String time) {
        // A new format is created on each call and parses in the default time zone.
        return string2Millis(time, new SimpleDateFormat(YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault()));
    }

    /**
     * 把 from 格式的时间换成 to 格式；解析失败原样返回
     */
    public static String string2string(String time, DateFormat from, DateFormat to) {
        Date date = string2Date(time, from);
        return date == null ? time : to.format(date);
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    public static String getChineseWeek(long millis) {
        return getChineseWeek(new Date(millis));
    }

    public static String getChineseWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return CHINESE_WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 1~7 对应 一~日
     */
    public static String getDayOfWeekByDay(int day) {
        return day >= 1 && day <= 7 ? DAY_OF_WEEK[day - 1] : "";
    }

    /**
     * 现在的时间，如 “上午 09:30”
     */
    public static String getAMPMTime() {
        return new SimpleDateFormat("a hh:mm", Locale.CHINA).format(new Date());
    }

    public static long getStart1970Millis() {
        // The epoch itself, 0 ms.
        return 0L;
    }

    public static long getEnd2099Millis() {
        // Parsed in the default time zone, so the value depends on the device's zone.
        return string2Millis("2099-12-31 23:59:59");
    }

    public static boolean isToday(String time, DateFormat format) {
        Date date = string2Date(time, format);
        return date != null && isSameDay(date.getTime(), System.currentTimeMillis());
    }

    /**
     * 两个时间之差，按 天、小时、分钟、秒、毫秒 取前 precision 个单位，如 “1天2小时”
     */
    public static String getFitTimeSpan(String time1, String time2, DateFormat format, int precision) {
        long span = Math.abs(string2Millis(time1, format) - string2Millis(time2, format));
        StringBuilder sb = new StringBuilder();
        // Leading zero units are skipped, but once one unit is written every later unit counts
        // toward precision even when it is zero; 90061000 ms with precision 3 gives "1天1小时1分钟",
        // and 86400000 ms with precision 2 gives "1天0小时".
        for (int i = 0; i < SPAN_UNITS.length && precision > 0; i++) {
            long value = span / SPAN_MILLIS[i];
            span %= SPAN_MILLIS[i];
            if (value > 0 || sb.length() > 0) {
                sb.append(value).append(SPAN_UNITS[i]);
                precision--;
            }
        }
        // Identical times, or a precision of zero or less, give "0秒".
        return sb.length() == 0 ? "0秒" : sb.toString();
    }

    /**
     * 时长显示成 时:分:秒，precision 为 2 时显示 分:秒
     */
    public static String millis2FitTimeSpanOfDay(long millis, int precision) {
        // Negative durations are shown as zero.
        long seconds = Math.max(0, millis) / 1000;
        long[] fields = {seconds / 3600, seconds / 60 % 60, seconds % 60};
        // precision is clamped to 1..3, start is the first field shown, and the hidden larger
        // units are folded into it; 3725000 ms gives "01:02:05" at precision 3, "62:05" at 2 and
        // "3725" at 1.
        int start = 3 - Math.max(1, Math.min(precision, 3));
        if (start > 0) {
            fields[start] += fields[start - 1] * 60 + (start > 1 ? fields[0] * 3600 : 0);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < 3; i++) {
            sb.append(i > start ? ":" : "").append(String.format(Locale.getDefault(), "%02d", fields[i]));
        }
        return sb.toString();
    }

    public static String getFriendlyTimeSpanByNow(String time, DateFormat format) {
        Date date = string2Date(time, format);
        return date == null ? time : getFriendlyTimeSpanByNow(date.getTime());
    }

    /**
     * 刚刚、x分钟前、今天 HH:mm、昨天 HH:mm，更早的显示日期
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        // A future time gives a negative span and skips both relative labels, falling through to
        // the today, yesterday or date output.
        if (span >= 0 && span < 60000L) {
            return "刚刚";
        }
        if (span >= 0 && span < 3600000L) {
            return span / 60000L + "分钟前";
        }
        String hm = millis2String(millis, new SimpleDateFormat("HH:mm", Locale.getDefault()));
        if (isSameDay(millis, now)) {
            return "今天 " + hm;
        }
        // Yesterday is the calendar date of now minus 24 hours.
        if (isSameDay(millis, now - 86400000L)) {
            return "昨天 " + hm;
        }
        return millis2String(millis, new SimpleDateFormat(YEAR_MONTH_DAY, Locale.getDefault()));
    }

    private static boolean isSameDay(long millis1, long millis2) {
        // Two times fall on the same day when their yyyy-MM-dd text in the default time zone is
        // equal.
        SimpleDateFormat format = new SimpleDateFormat(YEAR_MONTH_DAY, Locale.getDefault());
        return format.format(new Date(millis1)).equals(format.format(new Date(millis2)));
    }
}
