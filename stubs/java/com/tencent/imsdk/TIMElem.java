// Stand-in for the Tencent IM SDK: one part of a message.
package com.tencent.imsdk;

public class TIMElem {
    final TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}
