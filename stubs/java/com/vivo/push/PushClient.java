// Stand-in for the vivo push SDK: turning push on succeeds, on the main looper, and the reg id is
// this install's token.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.android.tpush.XGPushConfig;

public class PushClient {
    private final Context context;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushClient getInstance(Context context) {
        return new PushClient(context);
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(0));
    }

    public String getRegId() {
        return XGPushConfig.getToken(context);
    }
}
