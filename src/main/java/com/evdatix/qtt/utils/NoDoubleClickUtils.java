package com.evdatix.qtt.utils;

/** Tells a second click within a short time from a first one. */
public class NoDoubleClickUtils {
    private static final long MIN_INTERVAL = 800;
    private static long lastClickTime;

    /** True when the last click was less than 800 ms ago; the click is recorded either way. */
    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return isDouble;
    }
}
