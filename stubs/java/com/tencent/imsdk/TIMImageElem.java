// Stand-in for the Tencent IM SDK: image part of a message (local path only, nothing uploaded).
package com.tencent.imsdk;

import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() {
        super(TIMElemType.Image);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }
}
