package com.evdatix.qtt.utils;

import android.content.Context;
import android.provider.Settings;

public class SystemUtil {
    public static String getANDROID_ID(Context context) {
        // null on a device (or Robolectric) that has none; login sends it as a form field
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
