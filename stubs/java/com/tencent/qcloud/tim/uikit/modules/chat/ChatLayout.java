// Stand-in for the Tencent IM UI kit: the chat screen body (title bar, message list, input bar)
// over one conversation of the in-memory IM service.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.qtt.EmojiEventConstants;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    /** What the app does with the message menu's actions. */
    public interface onCallBack {
        void showLoading();

        void loadingSuccess();

        void hideLoading();

        void reportMessage(MessageInfo messageInfo);

        void saveMessage(String imgUrl, String imgId);

        void onTranspond(MessageInfo msg);

        void onAddEmoji(String emojiUrl);

        void onShare(MessageInfo msg);
    }

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final ChatManagerKit chatManager = new ChatManagerKit();
    private final TIMMessageListener refresher = msgs -> refresh();
    private ChatInfo chatInfo;
    private boolean initialized;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context, null);
        addView(titleBar);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout);
    }

    /** Input sends into this chat; every change of the typed text asks the app for matching emojis. */
    public void initDefault() {
        if (initialized) return;
        initialized = true;
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        inputLayout.getInputText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                EventBus.getDefault().post(EmojiEventConstants.ASSOCIATE_EMOJI_OPEN);
            }
        });
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Opens the chat: its name becomes the title (and the conversation list's title for it). */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.getMiddleTitle().setText(info.getChatName());
        ConversationManagerKit.getInstance().setTitle(info.getId(), info.getChatName());
        TIMManager.getInstance().addMessageListener(refresher);
        refresh();
    }

    /** Shows the conversation's messages and marks them read. */
    private void refresh() {
        TIMConversation c = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        List<MessageInfo> list = new ArrayList<>();
        for (TIMMessage m : c.getMessages()) list.add(MessageInfoUtil.TIMMessage2MessageInfo(m));
        messageLayout.setData(list);
        if (c.getUnreadMessageNum() > 0) {
            c.setReadMessage();
            ConversationManagerKit.getInstance().loadConversation();
        }
    }

    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(refresher);
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        // The retry flag is ignored in this stub: every call sends the message as a new one
        // through ChatManagerKit, whereas the kit's ChatLayout resends the failed message when
        // retry is true.
        chatManager.sendMessage(chatInfo, msg);
    }

    public void setOnCallBack(onCallBack callBack) {
        messageLayout.setOnCallBack(callBack);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }
}
