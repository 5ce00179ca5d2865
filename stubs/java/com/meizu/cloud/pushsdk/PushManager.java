// Stand-in for the Meizu push SDK: registering does nothing (the app has no receiver for its result).
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }
}
