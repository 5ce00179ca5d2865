// Stand-in for the Tencent IM UI kit: init settings (the stand-in needs none).
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
}
