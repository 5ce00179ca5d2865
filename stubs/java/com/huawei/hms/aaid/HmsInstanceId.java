// Stand-in for Huawei HMS push: hands out this install's push token.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;
import com.tencent.android.tpush.XGPushConfig;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        // Ignores appId and scope and never throws, unlike HMS.
        return XGPushConfig.getToken(context);
    }
}
