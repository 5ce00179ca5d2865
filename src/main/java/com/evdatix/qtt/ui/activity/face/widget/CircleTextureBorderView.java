/*
 * A view that draws itself on each frame. Its state is the tip text, a scan flag, an anim-stop
 * flag and the arc angle, set by the setters. While scanning and not stopped, onDraw moves the
 * angle on and asks for another draw 30 ms later. That keeps the arc turning without an animator.
 * stop() and setTipsText(…, true) end the loop by not asking again.
 */
package com.evdatix.qtt.ui.activity.face.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring over the round camera preview, with a tip text under the centre and, while scanning,
 * a turning arc.
 */
public class CircleTextureBorderView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleWidth;
    private String tips = "";
    private boolean scanEnabled;
    private boolean animStopped;
    private float angle;

    public CircleTextureBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths and text size are set in dp and scaled by density. At density 2 the 4 dp
        // stroke is 8 px.
        float density = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4 * density);
        ring.setColor(Color.parseColor("#6058FD"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(4 * density);
        arc.setColor(Color.parseColor("#2BC17B"));
        text.setColor(Color.WHITE);
        text.setTextSize(16 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setScanEnabled(boolean enabled) {
        scanEnabled = enabled;
        invalidate();
    }

    /** Shows the tip; stopAnim halts the turning arc until the next tip without it. */
    public void setTipsText(String tips, boolean stopAnim) {
        this.tips = tips;
        animStopped = stopAnim;
        invalidate();
    }

    public void setCircleTextureWidth(int width) {
        circleWidth = width;
        invalidate();
    }

    public void stop() {
        // stop() doesn't invalidate. The arc goes away at the next draw, which the running loop
        // asks for within 30 ms.
        scanEnabled = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The circle's width is halved and the stroke taken away, so the ring stays inside. With
        // width 600 and an 8 px stroke, r is 292. When the width is unset, the smaller side of the
        // view is used.
        float r = (circleWidth > 0 ? circleWidth : Math.min(getWidth(), getHeight())) / 2f - ring.getStrokeWidth();
        canvas.drawCircle(cx, cy, r, ring);
        if (scanEnabled) {
            // The arc spans 60 degrees, starting at the current angle.
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, angle, 60, false, arc);
            if (!animStopped) {
                // The arc moves 6 degrees every 30 ms, which is 60 frames, or about 1.8 s, per
                // turn.
                angle = (angle + 6) % 360;
                postInvalidateDelayed(30);
            }
        }
        // The text is centred across the view and placed half a radius below the centre.
        canvas.drawText(tips, cx, cy + r / 2, text);
    }
}
