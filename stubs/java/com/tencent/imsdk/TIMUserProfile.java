// Stand-in for the Tencent IM SDK: a user's profile as the in-memory service holds it.
package com.tencent.imsdk;

public class TIMUserProfile {
    final String identifier;
    String nickName = "";
    String faceUrl = "";

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
