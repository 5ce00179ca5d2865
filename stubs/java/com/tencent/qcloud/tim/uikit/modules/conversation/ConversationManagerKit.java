// Stand-in for the Tencent IM UI kit: builds the conversation list from the in-memory IM service
// (pinned first, then newest; titled with the peer's name or the group's) and reports the
// conversation count and total unread count.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversationManagerKit {
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    public interface ConversationNumListener {
        void onConversationNum(int num);
    }

    private static final ConversationManagerKit instance = new ConversationManagerKit();
    /**
     * Pinned ids live only in this in-memory set and are gone when the process ends, unlike the
     * real kit, which saves its pinned list to shared preferences.
     */
    private final Set<String> tops = new HashSet<>();
    private final Map<String, String> titles = new HashMap<>();
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();
    private ConversationNumListener numListener;
    private ConversationListAdapter adapter;

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    public void setConversationNumListener(ConversationNumListener listener) {
        numListener = listener;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) watchers.add(watcher);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    /** A chat's name, given when it opens, titles its conversation if the service holds no name for it. */
    public void setTitle(String id, String title) {
        if (!TextUtils.isEmpty(title)) titles.put(id, title);
    }

    public void loadConversation() {
        List<ConversationInfo> list = new ArrayList<>();
        int unread = 0;
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            ConversationInfo info = new ConversationInfo();
            info.setId(c.getPeer());
            info.setGroup(c.getType() == TIMConversationType.Group);
            String name = info.isGroup() ? c.getGroupName() : TIMFriendshipManager.getInstance().queryUserProfile(c.getPeer()).getNickName();
            info.setTitle(!TextUtils.isEmpty(name) ? name : titles.getOrDefault(c.getPeer(), c.getPeer()));
            info.setTop(tops.contains(c.getPeer()));
            info.setUnRead((int) c.getUnreadMessageNum());
            info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(c.getLastMsg()));
            unread += info.getUnRead();
            list.add(info);
        }
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getLastMessage().getTimMessage().timestamp(), a.getLastMessage().getTimMessage().timestamp()));
        if (adapter != null) adapter.setDataSource(list);
        if (numListener != null) numListener.onConversationNum(list.size());
        for (MessageUnreadWatcher w : new ArrayList<>(watchers)) w.updateUnread(unread);
    }

    public void setConversationTop(ConversationInfo info) {
        if (!tops.remove(info.getId())) tops.add(info.getId());
        loadConversation();
    }

    public void deleteConversation(ConversationInfo info) {
        TIMManager.getInstance().deleteConversation(info.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C, info.getId());
        loadConversation();
    }
}
