// Stand-in for the Tencent IM UI kit: builds chat messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    /** List text of an emoji message. */
    public static final String EMOJI = "[表情]";

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return build(elem);
    }

    /** The image is sent as its local file (nothing is uploaded or compressed). */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(uri.getPath());
        return build(elem);
    }

    public static MessageInfo buildFileMessage(String path) {
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(path);
        return build(elem);
    }

    /** An emoji picked from a list; its custom data is the emoji's memesUrl. */
    public static MessageInfo buildCustomMessageWithEmoji(String memesUrl) {
        return custom(memesUrl, EMOJI);
    }

    /** Custom data of the app's own (e.g. JSON); the desc of its TIMCustomElem is the list text. */
    public static MessageInfo buildCustomMessage(String data) {
        return custom(data, "[自定义消息]");
    }

    private static MessageInfo custom(String data, String desc) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        elem.setDesc(desc);
        return build(elem);
    }

    private static MessageInfo build(TIMElem elem) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return TIMMessage2MessageInfo(msg);
    }

    /** For forwarding: copy holds src's elements, so all is taken from it. */
    public static MessageInfo buildCopyMessageInfo(MessageInfo src, TIMMessage copy) {
        return TIMMessage2MessageInfo(copy);
    }

    public static MessageInfo TIMMessage2MessageInfo(TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.timMessage = msg;
        info.fromUser = msg.getSender();
        TIMElem elem = msg.getElement(0);
        info.element = elem;
        if (elem instanceof TIMTextElem) {
            info.extra = ((TIMTextElem) elem).getText();
        } else if (elem instanceof TIMImageElem) {
            info.extra = "[图片]";
            info.dataPath = ((TIMImageElem) elem).getPath();
        } else if (elem instanceof TIMFileElem) {
            info.extra = "[文件]";
            info.dataPath = ((TIMFileElem) elem).getPath();
        } else if (elem instanceof TIMCustomElem) {
            info.extra = ((TIMCustomElem) elem).getDesc();
        }
        return info;
    }
}
