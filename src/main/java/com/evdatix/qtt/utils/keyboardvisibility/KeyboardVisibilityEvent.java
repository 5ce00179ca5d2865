/*
 * Registers a global-layout listener on the activity's decor view that asks
 * KeyboardUtils.isSoftShowing after each layout and calls back only when the answer flips.
 */
package com.evdatix.qtt.utils.keyboardvisibility;

import android.app.Activity;
import android.view.View;

import com.evdatix.qtt.utils.KeyboardUtils;

/**
 * Reports when the soft keyboard of an activity opens or closes (from layout changes).
 */
public class KeyboardVisibilityEvent {

    public interface KeyboardVisibilityEventListener {
        void onVisibilityChanged(boolean isOpen);
    }

    public static void setEventListener(Activity activity, KeyboardVisibilityEventListener listener) {
        View root = activity.getWindow().getDecorView();
        // Seeded with the current state, so the first callback reports a real change, not the
        // state at registration.
        final boolean[] open = {KeyboardUtils.isSoftShowing(activity)};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            boolean now = KeyboardUtils.isSoftShowing(activity);
            if (now != open[0]) {
                open[0] = now;
                listener.onVisibilityChanged(now);
            }
        });
    }
}
