package com.evdatix.qtt.utils;

import android.content.Context;
import android.os.Build;

/** Tells whether the app runs on an emulator, from the build's fingerprint, model and hardware. */
public class EmulatorUtils {

    public static boolean isEmulatorInfo(Context context) {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
