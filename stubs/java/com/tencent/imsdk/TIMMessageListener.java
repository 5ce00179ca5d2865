// Stand-in for the Tencent IM SDK: told of every message the in-memory service stores.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    void onNewMessages(List<TIMMessage> msgs);
}
