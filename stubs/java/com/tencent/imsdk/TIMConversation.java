// Stand-in for the Tencent IM SDK: one user's conversation held by the in-memory service.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    // transient: the app logs messages with Gson, which must not walk from a message back into these
    private final transient List<TIMMessage> msgs = new ArrayList<>();
    private transient long unread;
    private transient TIMMessageDraft draft;
    /** Order of the last store among all conversations (the service's clock is too coarse to order them). */
    transient long last;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** A group conversation's group name ("" for a C2C one or an unknown group). */
    public String getGroupName() {
        return type == TIMConversationType.Group ? TIMGroupManager.getInstance().name(peer) : "";
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public void setReadMessage() {
        unread = 0;
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager.getInstance().send(this, msg, cb);
    }

    /** Stored messages, oldest first. */
    public List<TIMMessage> getMessages() {
        return new ArrayList<>(msgs);
    }

    public TIMMessage getLastMsg() {
        return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
    }

    void store(TIMMessage msg, boolean unseen) {
        msg.conversation = this;
        msgs.add(msg);
        last = ++TIMManager.stored;
        if (unseen) unread++;
    }
}
