// Stand-in for the Tencent IM SDK: a message; sender, time and conversation are set when the
// in-memory service stores it.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    String sender = "";
    long time;
    TIMConversation conversation;

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i < elems.size() ? elems.get(i) : null;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Seconds since the epoch at sending. */
    public long timestamp() {
        return time;
    }

    /** Takes the other message's elements. */
    public boolean copyFrom(TIMMessage src) {
        elems.clear();
        elems.addAll(src.elems);
        return true;
    }

    public void getSenderProfile(TIMValueCallBack<TIMUserProfile> cb) {
        TIMManager.post(() -> cb.onSuccess(TIMFriendshipManager.getInstance().profile(sender)));
    }
}
