package com.evdatix.qtt.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class MessageUtil {
    public static void log_i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
