/*
 * Clipping works by installing an outline provider that reports an oval, turning on clipToOutline,
 * and then invalidating the outline so the new shape is used.
 */
package com.evdatix.qtt.ui.activity.face.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Camera preview that turnRound() clips to a circle.
 */
public class RoundTextureView extends TextureView {

    public RoundTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void turnRound() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The diameter is the shorter side, anchored at the top-left corner. A 300×200
                // view clips to a 200 px circle over its left part, and the rest is hidden.
                int size = Math.min(view.getWidth(), view.getHeight());
                outline.setOval(0, 0, size, size);
            }
        });
        setClipToOutline(true);
        invalidateOutline();
    }
}
