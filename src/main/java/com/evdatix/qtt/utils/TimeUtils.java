package com.evdatix.qtt.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** The time in milliseconds written with the given pattern. */
    public static String getTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** 星期日 … 星期六 for the given time. */
    public static String getWeekOfDate(long time, Context context) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"}[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
