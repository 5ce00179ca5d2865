// Stand-in for ShareSDK: the QQ share target.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getPackageName() {
        return "com.tencent.mobileqq";
    }
}
