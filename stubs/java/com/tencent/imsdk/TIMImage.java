// Stand-in for the Tencent IM SDK: an uploaded image. The stand-in uploads nothing, so image
// elements keep only their local path and carry no TIMImage.
package com.tencent.imsdk;

public class TIMImage {
    private TIMImageType type;
    private String uuid;
    private String url;

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUrl() {
        return url;
    }
}
