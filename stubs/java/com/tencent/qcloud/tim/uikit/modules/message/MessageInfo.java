// Stand-in for the Tencent IM UI kit: a message as the chat shows it (extra is its display text).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    TIMMessage timMessage;
    String fromUser = "";
    Object extra = "";
    TIMElem element;
    String dataPath = "";

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public String getFromUser() {
        return fromUser;
    }

    public Object getExtra() {
        return extra;
    }

    public TIMElem getElement() {
        return element;
    }

    /** Local path of an image or file message. */
    public String getDataPath() {
        return dataPath;
    }
}
