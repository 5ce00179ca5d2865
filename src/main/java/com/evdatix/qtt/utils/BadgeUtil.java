/*
 * Sets the icon badge through the Huawei launcher's content provider, passing the package, the
 * launch activity class and the count.
 */
package com.evdatix.qtt.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/**
 * The unread count on the app icon (Huawei launchers only).
 */
public class BadgeUtil {
    private static final BadgeUtil instance = new BadgeUtil();

    public static BadgeUtil getInstance() {
        return instance;
    }

    public void badgeHuaWei(Context context, int count) {
        // The manufacturer match ignores case, and other devices return at once.
        if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) return;
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            // A missing launch intent throws here and ends in the catch below, leaving the badge
            // unchanged.
            extra.putString("class", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
            extra.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
