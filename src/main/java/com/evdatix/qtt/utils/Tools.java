package com.evdatix.qtt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Small helpers: app version, soft keyboard, input checks, dialing.
 */
public class Tools {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    /** Hides the soft keyboard of the focused view, if any. */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True when the text is NOT a valid e-mail address: every caller refuses the input on true. */
    public static boolean verifyEmail(String email) {
        return email == null || !email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** True when the text is NOT a mobile number (11 digits from 1) or a fixed line such as 010-12345678: callers refuse on true. */
    public static boolean verifyTelephone(String phone) {
        return phone == null || !phone.matches("^(1\\d{10}|0\\d{2,3}-?\\d{7,8})$");
    }

    public static boolean isDigit(String s) {
        return s != null && s.matches("\\d+");
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** The file name's extension in lower case, or "" when it has none. */
    public static String getFileType(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
    }
}
