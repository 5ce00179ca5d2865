// Stand-in for the Tencent IM SDK: the in-memory message service (process-wide). Login records
// the user; a sent message is stored in the sender's conversation and in each recipient's copy of
// it, then reported to the message listeners (a recipient's copy too, if that recipient is logged in
// here when it arrives). Callbacks run on the main looper.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private String loginUser = "";
    private TIMOfflinePushSettings offlinePushSettings;
    /** owner -> "type/peer" -> that owner's conversation */
    private final Map<String, Map<String, TIMConversation>> store = new HashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    static long stored;

    public static TIMManager getInstance() {
        return instance;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Any non-empty identifier logs in; the signature is not checked. */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        post(() -> {
            if (TextUtils.isEmpty(identifier)) {
                cb.onError(6017, "identifier is empty");
                return;
            }
            loginUser = identifier;
            cb.onSuccess();
        });
    }

    public void logout(TIMCallBack cb) {
        post(() -> {
            loginUser = "";
            cb.onSuccess();
        });
    }

    public TIMOfflinePushSettings getOfflinePushSettings() {
        return offlinePushSettings;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversation(loginUser, type, peer);
    }

    private TIMConversation conversation(String owner, TIMConversationType type, String peer) {
        return store.computeIfAbsent(owner, k -> new LinkedHashMap<>())
                .computeIfAbsent(type + "/" + peer, k -> new TIMConversation(type, peer));
    }

    /** The logged-in user's conversations that hold messages, newest first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation c : store.getOrDefault(loginUser, Collections.emptyMap()).values()) {
            if (c.getLastMsg() != null) list.add(c);
        }
        list.sort((a, b) -> Long.compare(b.last, a.last));
        return list;
    }

    public void deleteConversation(TIMConversationType type, String peer) {
        Map<String, TIMConversation> own = store.get(loginUser);
        if (own != null) own.remove(type + "/" + peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** A C2C message also goes to the peer's conversation with the sender, a group message to every
     *  member's; those copies count as unread. */
    void send(TIMConversation c, TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        post(() -> {
            if (loginUser.isEmpty()) {
                cb.onError(6014, "not logged in");
                return;
            }
            msg.sender = loginUser;
            msg.time = System.currentTimeMillis() / 1000;
            c.store(msg, false);
            boolean c2c = c.getType() == TIMConversationType.C2C;
            for (String to : c2c ? Collections.singletonList(c.getPeer()) : TIMGroupManager.getInstance().members(c.getPeer())) {
                if (to.equals(loginUser)) continue;
                TIMMessage copy = new TIMMessage();
                copy.copyFrom(msg);
                copy.sender = loginUser;
                copy.time = msg.time;
                conversation(to, c.getType(), c2c ? loginUser : c.getPeer()).store(copy, true);
                // a copy for whoever is logged in here when it arrives is reported to the listeners as a new message
                post(() -> {
                    if (to.equals(loginUser)) for (TIMMessageListener l : new ArrayList<>(listeners)) l.onNewMessages(Collections.singletonList(copy));
                });
            }
            for (TIMMessageListener l : new ArrayList<>(listeners)) l.onNewMessages(Collections.singletonList(msg));
            cb.onSuccess(msg);
        });
    }
}
