package com.evdatix.qtt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that lifts its content above the page with a shadow. */
public class ShadowContainer extends FrameLayout {

    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(4 * getResources().getDisplayMetrics().density);
    }

    /** With false the content lies flat, without the shadow. */
    public void setDrawShadow(boolean draw) {
        setElevation(draw ? 4 * getResources().getDisplayMetrics().density : 0);
    }
}
