// Stand-in for the Tencent IM SDK: profiles and friend relations held in memory. Each account carries the
// name and photo of the stand-in company server's user with that IM id (system accounts such as "admin"
// from its imAccounts), read from the server's tables in this process, as the company imports its users.
package com.tencent.imsdk;

import com.google.gson.JsonObject;

import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    /** Avatars accounts set themselves (modifySelfProfile). */
    private final Map<String, String> faces = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    /** The account's profile: its user's name and photo (a full URL, as the app sets avatars), the avatar it set itself if any. */
    TIMUserProfile profile(String id) {
        TIMUserProfile p = new TIMUserProfile(id);
        synchronized (StubServer.class) {
            for (String table : new String[]{"users", "imAccounts"})
                for (JsonObject u : StubServer.table(table))
                    if (id.equals(StubServer.str(u, "imId"))) {
                        p.nickName = StubServer.str(u, "name");
                        if (!StubServer.str(u, "photo").isEmpty()) p.faceUrl = StubServer.base() + StubServer.str(u, "photo");
                    }
        }
        if (faces.containsKey(id)) p.faceUrl = faces.get(id);
        return p;
    }

    /** The profile held here, at once (the kit's conversation list reads names so). */
    public TIMUserProfile queryUserProfile(String id) {
        return profile(id);
    }

    private static String me() {
        return TIMManager.getInstance().getLoginUser();
    }

    public void getUsersProfile(List<String> ids, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        TIMManager.post(() -> {
            List<TIMUserProfile> list = new ArrayList<>();
            for (String id : ids) list.add(profile(id));
            cb.onSuccess(list);
        });
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        TIMManager.post(() -> cb.onSuccess(profile(me())));
    }

    /** Keeps the avatar given under Tag_Profile_IM_Image, the only key the app sets. */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack cb) {
        TIMManager.post(() -> {
            Object face = profile.get("Tag_Profile_IM_Image");
            if (face != null) faces.put(me(), face.toString());
            cb.onSuccess();
        });
    }

    public void checkFriends(TIMFriendCheckInfo info, TIMValueCallBack<List<TIMCheckFriendResult>> cb) {
        TIMManager.post(() -> {
            List<TIMCheckFriendResult> list = new ArrayList<>();
            for (String u : info.getUsers()) {
                list.add(new TIMCheckFriendResult(u, (has(me(), u) ? 1 : 0) | (has(u, me()) ? 2 : 0)));
            }
            cb.onSuccess(list);
        });
    }

    private boolean has(String owner, String friend) {
        return friends.getOrDefault(owner, Collections.emptySet()).contains(friend);
    }

    /** Added at once, no approval step. */
    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> cb) {
        TIMManager.post(() -> {
            friends.computeIfAbsent(me(), k -> new HashSet<>()).add(request.getIdentifier());
            cb.onSuccess(new TIMFriendResult(request.getIdentifier()));
        });
    }
}
