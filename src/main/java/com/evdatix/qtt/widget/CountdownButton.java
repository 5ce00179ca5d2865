/*
 * start disables the button, keeps its text and the end time on the elapsed-realtime clock, and
 * runs a one-second CountDownTimer. Detaching cancels the timer; attaching again starts a new one
 * for whatever time remains.
 */
package com.evdatix.qtt.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button that, once started, stays disabled and shows the seconds left, then gets its text back. */
public class CountdownButton extends AppCompatButton {
    private CountDownTimer timer;
    private CharSequence label;
    private long endAt;

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(int seconds) {
        CharSequence text = getText();
        setEnabled(false);
        label = text;
        endAt = SystemClock.elapsedRealtime() + seconds * 1000L;
        timer = countDown(seconds * 1000L, text);
    }

    private CountDownTimer countDown(long millis, CharSequence text) {
        return new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                // Rounds up, so 4001 ms left shows 5s and the label reads 0s only at the end.
                setText((left + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
                // Cleared so a later attach doesn't restart a finished countdown.
                if (timer == this) timer = null;
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer != null) {
            timer.cancel();
            // If the end time has already passed, the new timer finishes at once and restores the
            // button.
            timer = countDown(endAt - SystemClock.elapsedRealtime(), label);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) timer.cancel();
        super.onDetachedFromWindow();
    }
}
