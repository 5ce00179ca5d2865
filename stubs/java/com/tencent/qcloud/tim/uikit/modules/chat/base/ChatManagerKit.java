// Stand-in for the Tencent IM UI kit: sends a chat's messages through the in-memory IM service and
// reports a failed send to the app.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatManagerKit {
    public interface OnCallBack {
        void onSendFailed(String id, String chatName, boolean isGroup);
    }

    private OnCallBack onCallBack;

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void sendMessage(ChatInfo chat, MessageInfo info) {
        TIMManager.getInstance().getConversation(chat.getType(), chat.getId()).sendMessage(info.getTimMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (onCallBack != null) onCallBack.onSendFailed(chat.getId(), chat.getChatName(), chat.getType() == TIMConversationType.Group);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
            }
        });
    }
}
