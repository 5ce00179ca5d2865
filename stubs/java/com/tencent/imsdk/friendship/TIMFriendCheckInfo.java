// Stand-in for the Tencent IM SDK: which users a friend check asks about.
package com.tencent.imsdk.friendship;

import java.util.List;

public class TIMFriendCheckInfo {
    private List<String> users;
    private int checkType;

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }
}
