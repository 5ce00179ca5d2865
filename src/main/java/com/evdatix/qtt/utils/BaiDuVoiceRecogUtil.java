package com.evdatix.qtt.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.EventListener;

/**
 * Voice input. The speech service is not available here (see the Baidu speech stand-in): start()
 * reports "asr.ready" to the listener and no recognised text ever follows; stop() reports
 * "asr.exit".
 */
public class BaiDuVoiceRecogUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static EventListener listener;

    public static void init(Context context) {
    }

    public static void setEventListener(EventListener eventListener) {
        listener = eventListener;
    }

    public static void start() {
        send("asr.ready");
    }

    public static void stop() {
        send("asr.exit");
    }

    /** Forgets the listener, so a closed screen gets no more events. */
    public static void onDestroy(Context context) {
        listener = null;
    }

    private static void send(String name) {
        EventListener l = listener;
        if (l != null) MAIN.post(() -> l.onEvent(name, "{}", null, 0, 0));
    }
}
