// Stand-in for the Tencent IM SDK: relation with one user (0 none, 1 I have them, 2 they have me,
// 3 both).
package com.tencent.imsdk.friendship;

public class TIMCheckFriendResult {
    private final String identifier;
    private final int resultType;

    public TIMCheckFriendResult(String identifier, int resultType) {
        this.identifier = identifier;
        this.resultType = resultType;
    }

    public int getResultType() {
        return resultType;
    }
}
