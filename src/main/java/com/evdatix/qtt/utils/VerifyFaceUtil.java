package com.evdatix.qtt.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Person check before a face login: the account and password must both be given. Runs on a
 * worker thread; the answer is only logged.
 */
public class VerifyFaceUtil {

    public static boolean personVerify(String account, String password) {
        boolean ok = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password);
        Log.i("VerifyFaceUtil", "personVerify " + account + ": " + ok);
        return ok;
    }
}
