// Stand-in for the Tencent IM SDK: groups and their members held in memory (none at start).
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();
    private final Map<String, TIMGroupDetailInfoResult> groups = new LinkedHashMap<>();
    private final Map<String, List<String>> members = new HashMap<>();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    /** Not an app call: the app never creates a group, so tests and seed data make them here. */
    public void createGroup(String groupId, String groupName, List<String> memberIds) {
        groups.put(groupId, new TIMGroupDetailInfoResult(groupId, groupName, memberIds.size()));
        members.put(groupId, new ArrayList<>(memberIds));
    }

    /** The group's name, or "" for a group the service does not hold. */
    String name(String groupId) {
        TIMGroupDetailInfoResult g = groups.get(groupId);
        return g == null ? "" : g.getGroupName();
    }

    List<String> members(String groupId) {
        return members.getOrDefault(groupId, Collections.emptyList());
    }

    /** The groups the logged-in user is a member of. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        TIMManager.post(() -> {
            List<TIMGroupBaseInfo> list = new ArrayList<>();
            for (TIMGroupDetailInfoResult g : groups.values()) {
                if (members(g.getGroupId()).contains(TIMManager.getInstance().getLoginUser())) {
                    list.add(new TIMGroupBaseInfo(g.getGroupId(), g.getGroupName(), g.getFaceUrl()));
                }
            }
            cb.onSuccess(list);
        });
    }

    /** One result per id; an id the service does not hold gets the id as its name. */
    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> cb) {
        TIMManager.post(() -> {
            List<TIMGroupDetailInfoResult> list = new ArrayList<>();
            for (String id : groupIds) list.add(groups.getOrDefault(id, new TIMGroupDetailInfoResult(id, id, 0)));
            cb.onSuccess(list);
        });
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        TIMManager.post(() -> {
            List<TIMGroupMemberInfo> list = new ArrayList<>();
            for (String user : members(groupId)) list.add(new TIMGroupMemberInfo(user));
            cb.onSuccess(list);
        });
    }
}
