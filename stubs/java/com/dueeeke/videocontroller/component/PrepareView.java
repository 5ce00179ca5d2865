// Stand-in for dkplayer's prepare view: a dimmed play button over the video before it plays.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.ImageView;

import com.dueeeke.videocontroller.StandardVideoController;

public class PrepareView extends ImageView {
    public PrepareView(Context context) {
        super(context);
        setImageResource(android.R.drawable.ic_media_play);
        setScaleType(ScaleType.CENTER);
        setBackgroundColor(0x66000000);
    }

    /** A tap starts playing. */
    public void setClickStart() {
        setOnClickListener(v -> ((StandardVideoController) getParent()).getPlayer().start());
    }
}
