// Stand-in for ShareSDK: the WeChat share target.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getPackageName() {
        return "com.tencent.mm";
    }
}
