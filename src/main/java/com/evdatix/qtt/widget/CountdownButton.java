package com.evdatix.qtt.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button that, once started, stays disabled and shows the seconds left, then gets its text back. */
public class CountdownButton extends AppCompatButton {
    private CountDownTimer timer;

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(int seconds) {
        CharSequence text = getText();
        setEnabled(false);
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long left) {
                setText((left + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) timer.cancel();
        super.onDetachedFromWindow();
    }
}
