// Stand-in for the OPPO push SDK: told of the register result (responseCode 0 = success).
package com.heytap.mcssdk.callback;

public interface PushCallback {
    void onRegister(int responseCode, String registerId);
}
