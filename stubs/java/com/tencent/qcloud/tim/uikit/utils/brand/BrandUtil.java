// Stand-in for the Tencent IM UI kit: phone maker checks, from Build.MANUFACTURER.
package com.tencent.qcloud.tim.uikit.utils.brand;

import android.os.Build;

public class BrandUtil {
    private static boolean is(String maker) {
        return maker.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isBrandXiaoMi() {
        return is("xiaomi");
    }

    public static boolean isBrandMeizu() {
        return is("meizu");
    }

    public static boolean isBrandOppo() {
        return is("oppo");
    }

    public static boolean isBrandVivo() {
        return is("vivo");
    }
}
