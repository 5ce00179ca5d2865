package com.evdatix.qtt.utils.keyboardvisibility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Soft keyboard height of an activity (from layout changes) and its navigation bar's height.
 */
public class Keyboard4Utils {

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int keyboardHeight);
    }

    public interface NavigationBarCallback {
        void onHeight(int height, boolean isNavigationBarShow);
    }

    // The listener is held weakly: it refers to its activity, and the decor view keeps it while the window lives.
    private static final WeakHashMap<Activity, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>> listeners = new WeakHashMap<>();

    /** Reports each new keyboard height (0 when it closes), counted above the navigation bar. */
    public static void registerKeyboardHeightListener(Activity activity, KeyboardHeightListener listener) {
        unregisterKeyboardHeightListener(activity);
        View decor = activity.getWindow().getDecorView();
        final int[] last = {-1};
        ViewTreeObserver.OnGlobalLayoutListener l = () -> {
            Rect rect = new Rect();
            decor.getWindowVisibleDisplayFrame(rect);
            int height = Math.max(0, decor.getRootView().getHeight() - rect.bottom - navigationBarHeight(activity));
            if (height != last[0]) {
                last[0] = height;
                listener.onKeyboardHeightChanged(height);
            }
        };
        listeners.put(activity, new WeakReference<>(l));
        decor.getViewTreeObserver().addOnGlobalLayoutListener(l);
    }

    public static void unregisterKeyboardHeightListener(Activity activity) {
        WeakReference<ViewTreeObserver.OnGlobalLayoutListener> ref = listeners.remove(activity);
        ViewTreeObserver.OnGlobalLayoutListener l = ref == null ? null : ref.get();
        if (l != null) activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(l);
    }

    /** Answers at once. */
    public static void getNavigationBarHeight(Activity activity, NavigationBarCallback callback) {
        int height = navigationBarHeight(activity);
        callback.onHeight(height, height > 0);
    }

    private static int navigationBarHeight(Activity activity) {
        View nav = activity.getWindow().getDecorView().findViewById(android.R.id.navigationBarBackground);
        return nav != null && nav.getVisibility() == View.VISIBLE ? nav.getHeight() : 0;
    }
}
