// Stand-in for the XG push SDK: registering succeeds with this install's token, on the main looper.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
    }
}
