// Stand-in for the Tencent IM SDK: a group's details as the in-memory service holds them.
package com.tencent.imsdk.ext.group;

/**
 * Introduction, notification and face URL are always empty, unlike the SDK, which returns the
 * group's own.
 */
public class TIMGroupDetailInfoResult {
    private final String groupId;
    private final String groupName;
    private final long memberNum;

    public TIMGroupDetailInfoResult(String groupId, String groupName, long memberNum) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.memberNum = memberNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupIntroduction() {
        return "";
    }

    public String getGroupNotification() {
        return "";
    }

    public long getMemberNum() {
        return memberNum;
    }

    public String getFaceUrl() {
        return "";
    }
}
