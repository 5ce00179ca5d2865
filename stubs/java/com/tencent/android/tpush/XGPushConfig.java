// Stand-in for the XG push SDK: settings, and the push token of this install, which every push
// stand-in reports (a random UUID kept in the SharedPreferences file "stub_push").
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushConfig {
    public static void enableDebug(Context context, boolean debug) {
    }

    public static void init(Context context) {
    }

    public static synchronized String getToken(Context context) {
        SharedPreferences p = context.getSharedPreferences("stub_push", Context.MODE_PRIVATE);
        String token = p.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("token", token).apply();
        }
        return token;
    }
}
