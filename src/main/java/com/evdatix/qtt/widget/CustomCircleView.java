/*
 * Paints one anti-aliased circle in R.color.color_theme_blue_purple, read once in the constructor.
 */
package com.evdatix.qtt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdatix.qtt.R;

/** A filled dot in the theme colour, as large as the view allows. */
public class CustomCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.color_theme_blue_purple));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centred, with radius half the shorter side: a 100×60 view gets radius 30, touching top
        // and bottom.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
