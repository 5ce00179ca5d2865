/*
 * Huawei HMS messaging service that passes each refreshed push token to the push token manager,
 * storing the token and then asking for it to be set on the IM side. For incoming messages it only
 * logs the data payload.
 */
package com.evdatix.qtt.thirdpush;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class HUAWEIPushReceiver extends HmsMessageService {

    //PushSDK 更新 PushToken 时回调此接口传入新的 token，将其交给 IM 侧
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i("ldd", "=====onToken = " + token);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        try {
            Log.i("ldd", "=====收到PUSH透传消息,消息内容为 : "+message.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
