// Stand-in for the Xiaomi push SDK: registering broadcasts this install's token to the app's
// PushMessageReceiver (declare it with an intent-filter for PushMessageReceiver.ACTION).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushConfig;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_TOKEN, XGPushConfig.getToken(context)));
    }
}
