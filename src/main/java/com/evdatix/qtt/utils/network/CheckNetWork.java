/*
 * Both methods read ConnectivityManager's active network and treat a missing or unconnected one as
 * offline.
 */
package com.evdatix.qtt.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetWork {
    /** Whether any network is connected. */
    public static boolean getNetWorkState(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** "WIFI", the mobile type name, or "" with no network. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "";
        // Any other connection returns the platform's type name, such as MOBILE for cellular or
        // ETHERNET.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getTypeName();
    }
}
