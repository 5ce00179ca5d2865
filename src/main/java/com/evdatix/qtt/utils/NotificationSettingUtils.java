package com.evdatix.qtt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications, and the way to its notification settings.
 */
public class NotificationSettingUtils {
    private static final NotificationSettingUtils instance = new NotificationSettingUtils();

    public interface OnNextListener {
        /** Notifications are allowed. */
        void onNext();

        /** Notifications are off: the caller may offer the settings. */
        void onSkipSetting();
    }

    public static NotificationSettingUtils getInstance() {
        return instance;
    }

    public void openNotificationSetting(Context context, OnNextListener listener) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) listener.onNext();
        else listener.onSkipSetting();
    }

    /** Opens the app's notification settings; the result comes back with requestCode. */
    public void gotoSet(Activity activity, int requestCode) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
