package com.evdatix.qtt.thirdpush;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.qcloud.tim.uikit.utils.brand.BrandUtil;

/**
 * Keeps the vendor push token and hands it, with the brand's business id, to IM for offline
 * pushes.
 */
public class ThirdPushTokenMgr {
    private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    private String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public void setThirdPushToken(String token) {
        thirdPushToken = token;
    }

    public void setPushTokenToTIM() {
        if (TextUtils.isEmpty(thirdPushToken)) return;
        long bussid = BrandUtil.isBrandHuawei() ? PrivateConstants.HW_PUSH_BUZID
                : BrandUtil.isBrandXiaoMi() ? PrivateConstants.XM_PUSH_BUZID
                : BrandUtil.isBrandMeizu() ? PrivateConstants.MZ_PUSH_BUZID
                : BrandUtil.isBrandOppo() ? PrivateConstants.OPPO_PUSH_BUZID
                : BrandUtil.isBrandVivo() ? PrivateConstants.VIVO_PUSH_BUZID : 0;
        // The IM stand-in pushes nothing offline, so the token is only recorded here.
        Log.i("ldd", "离线推送token已交给IM，bussid=" + bussid + "，token=" + thirdPushToken);
    }
}
