/*
 * Converts between millisecond timestamps and date strings with SimpleDateFormat, using the
 * Chinese locale and the default time zone. The parse-based methods share one helper that returns
 * 0 on failure. getStringToDateTwo uses that 0 to fall back from the date-time pattern to the
 * date-only one. Calendar-based getters extract the month or the day, and the last two methods
 * format counts of seconds.
 */
package com.bralevo.xiaoyexb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：时间戳（毫秒）与各种日期字符串互转
 */
public class TimeUtil {

    /**
     * A new SimpleDateFormat is made on each call because an instance is not thread-safe.
     */
    private static long parse(String pattern, String time) {
        try {
            // parse(String) stops at the end of the pattern and ignores trailing text, and numeric
            // fields accept fewer digits, so "2024-3-5" matches yyyy-MM-dd.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            // A null or unparseable string gives 0.
            return 0;
        }
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" → 毫秒；只有日期时按当天零点
     */
    public static long getStringToDateTwo(String time) {
        long t = parse("yyyy-MM-dd HH:mm:ss", time);
        // A date-only string fails the full pattern at the missing time, so the retry yields that
        // day's midnight.
        return t != 0 ? t : parse("yyyy-MM-dd", time);
    }

    /**
     * "yyyy-MM-dd" → 当天零点的毫秒，也接受不补零的 "2024-3-5"
     */
    public static long getStringToDateThree(String time) {
        return parse("yyyy-MM-dd", time);
    }

    /**
     * "yyyy-MM" → 当月 1 日零点的毫秒，用于比较月份先后
     */
    public static long getStringToDateFour(String time) {
        return parse("yyyy-MM", time);
    }

    /**
     * 某年某月（1～12）的天数，用作月末日期
     */
    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day and all other fields, leaving only the date set on
        // the next line.
        c.clear();
        // Calendar months start at 0, so (2024, 2) sets February 2024 and the result is 29.
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // yyyy-MM-dd
    public static String getTime(long time) {
        return format("yyyy-MM-dd", time);
    }

    // yyyy-MM-dd
    public static String getDateEN(long time) {
        return format("yyyy-MM-dd", time);
    }

    // yyyy.MM.dd
    public static String getDateDian(long time) {
        return format("yyyy.MM.dd", time);
    }

    // MM-dd
    public static String getDateMD(long time) {
        return format("MM-dd", time);
    }

    // yyyy-MM-dd HH:mm:ss
    public static String getDateTime(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date.getTime());
    }

    // yyyy-MM-dd
    public static String getDateTimeYMD(Date date) {
        return format("yyyy-MM-dd", date.getTime());
    }

    // 今天 yyyy-MM-dd
    public static String getYMD() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    // 打卡时刻 HH:mm:ss
    public static String getTimeDes(long time) {
        return format("HH:mm:ss", time);
    }

    public static String getYear(long time) {
        return format("yyyy", time);
    }

    // 月份 1-12
    public static int getYue(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.MONTH is 0-based, so January's 0 becomes 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    // 几号
    public static int getDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 秒数 → "天-时-分-秒"，如 90061 → "1-1-1-1"
     */
    public static String secondToTime(long second) {
        // Tracing 90061: 90061 / 86400 gives 1 day, 3661 / 3600 gives 1 hour, 61 / 60 gives 1
        // minute, leaving 1 second; no part is padded.
        return second / 86400 + "-" + second % 86400 / 3600 + "-" + second % 3600 / 60 + "-" + second % 60;
    }

    /**
     * 秒数 → "分:秒"，如 125 → "02:05"
     */
    public static String secondToFMTime(long second) {
        // Minutes are not folded into hours: 3725 gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60);
    }
}
