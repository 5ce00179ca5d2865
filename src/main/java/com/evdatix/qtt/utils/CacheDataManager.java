/*
 * Sums and deletes the files under the internal and external cache folders, walking each tree
 * recursively; getTotalCacheSize scales the byte sum into the largest unit, up to GB.
 */
package com.evdatix.qtt.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders.
 */
public class CacheDataManager {

    private static File[] dirs(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable, and both size and
        // delete accept null.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long sum = 0;
        File[] list = f.listFiles();
        if (list != null) for (File c : list) sum += size(c);
        return sum;
    }

    private static void delete(File f) {
        File[] list = f == null ? null : f.listFiles();
        // Only the children are deleted, so the cache folder itself stays.
        if (list != null) for (File c : list) {
            delete(c);
            c.delete();
        }
    }

    /** e.g. "0.0B", "12.3KB", "4.5MB". */
    public static String getTotalCacheSize(Context context) {
        double size = 0;
        for (File d : dirs(context)) size += size(d);
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // For example, 1,572,864 bytes divided by 1024 gives 1536, and again gives 1.5, so the
        // result is "1.5MB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[i]);
    }

    public static void clearAllCache(Context context) {
        for (File d : dirs(context)) delete(d);
    }
}
