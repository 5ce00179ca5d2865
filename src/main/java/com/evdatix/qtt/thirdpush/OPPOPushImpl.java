/*
 * OPPOPushImpl gets OPPO's push registration result. On success it hands the registerId to
 * ThirdPushTokenMgr, which stores it and passes it to IM. Separately, createNotificationChannel
 * sets up the channel that notifications use on Android O and later.
 */
package com.evdatix.qtt.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.heytap.mcssdk.callback.PushCallback;

/**
 * OPPO push: its notification channel, and the register result (the token goes to IM).
 */
public class OPPOPushImpl implements PushCallback {

    @Override
    public void onRegister(int responseCode, String registerId) {
        Log.i("ldd", "OPPO离线推送注册：" + responseCode + "，registerId：" + registerId);
        // Only response code 0 stores the id. The id is stored first because setPushTokenToTIM
        // does nothing while the token is empty.
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerId);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }
    }

    public void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26 (O). Older systems skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id is qtt_oppo_push, with high importance.
            nm.createNotificationChannel(new NotificationChannel("qtt_oppo_push", "推送消息", NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
