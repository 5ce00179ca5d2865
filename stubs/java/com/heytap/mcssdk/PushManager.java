// Stand-in for the OPPO push SDK: registering succeeds with this install's token, on the main looper.
package com.heytap.mcssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.mcssdk.callback.PushCallback;
import com.tencent.android.tpush.XGPushConfig;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        String token = XGPushConfig.getToken(context);
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(0, token));
    }
}
