// Stand-in for the Xiaomi push SDK: a push message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
