/*
 * Call assistActivity after the activity has set its content: it installs one layout listener on
 * the first content child, and with no child it installs nothing.
 */
package com.evdatix.qtt.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps a screen's content above the soft keyboard: the content view's height follows the visible
 * part of the window.
 */
public class HideSoftkeyword {

    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        if (child == null) return;
        final int[] last = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            child.getWindowVisibleDisplayFrame(r);
            int usable = r.bottom;
            // Layout passes where the visible bottom has not moved end here, so requestLayout does
            // not start another pass.
            if (usable == last[0]) return;
            last[0] = usable;
            int full = child.getRootView().getHeight();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            // The keyboard counts as shown when over a quarter of the root is hidden: root 2000
            // and bottom 1200 hide 800, more than 500, so the height becomes 1200.
            lp.height = full - usable > full / 4 ? usable : FrameLayout.LayoutParams.MATCH_PARENT;
            child.requestLayout();
        });
    }
}
