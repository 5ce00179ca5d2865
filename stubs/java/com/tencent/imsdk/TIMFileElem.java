// Stand-in for the Tencent IM SDK: file part of a message (local path).
package com.tencent.imsdk;

public class TIMFileElem extends TIMElem {
    private String path = "";

    public TIMFileElem() {
        super(TIMElemType.File);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
