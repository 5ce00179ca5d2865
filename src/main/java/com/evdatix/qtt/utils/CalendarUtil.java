package com.evdatix.qtt.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Dates counted from today. */
public class CalendarUtil {

    private static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    /** The date days from today, as yyyy-MM-dd. */
    public static String getFeatureDay(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c, "yyyy-MM-dd");
    }

    /** The given day of the current week, 1 = Monday … 7 = Sunday. */
    public static String getWeekDate(int day, String pattern) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.add(Calendar.DAY_OF_MONTH, day - 1);
        return format(c, pattern);
    }

    /** The first day of the current month. */
    public static String getXMonthDateFormat(String pattern) {
        return getXMonthDateFormat(pattern, 0);
    }

    /** type 0: the first day of the current month; otherwise today. */
    public static String getXMonthDateFormat(String pattern, int type) {
        Calendar c = Calendar.getInstance();
        if (type == 0) c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c, pattern);
    }
}
