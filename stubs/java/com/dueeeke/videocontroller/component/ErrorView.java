// Stand-in for dkplayer's error view: a warning shown when playing fails; a tap retries.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.ImageView;

public class ErrorView extends ImageView {
    public ErrorView(Context context) {
        super(context);
        setImageResource(android.R.drawable.ic_dialog_alert);
        setScaleType(ScaleType.CENTER);
        setBackgroundColor(0x99000000);
    }
}
