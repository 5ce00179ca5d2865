// Stand-in for the Tencent IM SDK: outcome of adding a friend.
package com.tencent.imsdk.friendship;

public class TIMFriendResult {
    private final String identifier;

    public TIMFriendResult(String identifier) {
        this.identifier = identifier;
    }
}
