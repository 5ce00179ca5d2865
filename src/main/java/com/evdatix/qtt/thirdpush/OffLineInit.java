/*
 * Registers the app with the phone maker's push service, picking one branch by device brand and
 * passing any resulting token or registration id to the push token manager. Brands are tested in a
 * fixed order, and only the first match runs. Other devices register nothing but still reach the
 * final log line with an empty brand.
 */
package com.evdatix.qtt.thirdpush;

import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.meizu.cloud.pushsdk.PushManager;
import com.evdatix.qtt.MyApp;
import com.tencent.qcloud.tim.uikit.utils.brand.BrandUtil;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

public class OffLineInit {
    /**
     * 手机厂商推送配置
     */
    public static void init(MyApp application) {
        String brand = "";
        if (BrandUtil.isBrandHuawei()) { //华为离线推送
            // The HMS token is fetched on a new thread so the caller of init is not blocked; the
            // result arrives after init has already returned and logged.
            new Thread(() -> {
                try {
                    String pushToken = HmsInstanceId.getInstance(application).getToken(PrivateConstants.HW_PUSH_APPID, "HCM");
                    Log.i("ldd", "华为离线推送token：" + pushToken);
                    // An empty token is skipped, leaving the manager's token unchanged.
                    if (!pushToken.isEmpty()) {
                        // 将pushToken 传给腾讯云
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(pushToken);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    }
                } catch (ApiException e) {
                    Log.i("ldd", "华为离线推送ApiException：" + e.getLocalizedMessage());
                }
            }).start();
            brand = "华为";
        } else if (BrandUtil.isBrandXiaoMi()) { // 小米离线推送
            // Xiaomi delivers its registration id later, through the register result callback of
            // the Xiaomi message receiver.
            MiPushClient.registerPush(application, PrivateConstants.XM_PUSH_APPID, PrivateConstants.XM_PUSH_APPKEY);
            brand = "小米";
        } else if (BrandUtil.isBrandMeizu()) { // 魅族离线推送
            PushManager.register(application, PrivateConstants.MZ_PUSH_APPID, PrivateConstants.MZ_PUSH_APPKEY);
            brand = "魅族";
        } else if (BrandUtil.isBrandOppo()) { // OPPO离线推送
            OPPOPushImpl OPPOPush = new OPPOPushImpl();
            OPPOPush.createNotificationChannel(application);
            PushManager.register(application, PrivateConstants.OPPO_PUSH_APPKEY, PrivateConstants.OPPO_PUSH_APPSECRET);
            com.heytap.mcssdk.PushManager.getInstance().register(application, PrivateConstants.OPPO_PUSH_APPKEY, PrivateConstants.OPPO_PUSH_APPSECRET, OPPOPush);
            brand = "OPPO";
        } else if (BrandUtil.isBrandVivo()) { // vivo离线推送
            PushClient.getInstance(application).initialize();
            // The callback receives a state code; only 0 is treated as success and leads to
            // reading the registration id and passing it on.
            PushClient.getInstance(application).turnOnPush(state -> {
                if (state == 0) {
                    String regId = PushClient.getInstance(application).getRegId();
                    Log.i("ldd", "vivo离线推送regId：" + regId);
                    // 上传 regId 给腾讯云以完成绑定
                    ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                    ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                } else {
                    Log.i("ldd", "vivo离线推送失败，state：" + state);
                }
            });
            brand = "VIVO";
        }
        Log.i("ldd", "=====手机：" + brand + "，IM离线推送已设置");
    }
}
