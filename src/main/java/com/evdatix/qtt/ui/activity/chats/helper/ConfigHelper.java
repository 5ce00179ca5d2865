package com.evdatix.qtt.ui.activity.chats.helper;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/** The IM UI kit's settings for TUIKit.init. */
public class ConfigHelper {
    public TUIKitConfigs getConfigs() {
        return new TUIKitConfigs();
    }
}
