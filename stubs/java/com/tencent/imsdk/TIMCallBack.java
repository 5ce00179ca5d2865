// Stand-in for the Tencent IM SDK: result callback of the in-memory message service.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
