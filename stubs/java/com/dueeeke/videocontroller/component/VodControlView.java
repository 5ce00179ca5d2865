// Stand-in for dkplayer's on-demand control bar: play/pause and a fullscreen button (id fullscreen,
// which the caller fits with its own image and action) at the bottom of the video.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;

public class VodControlView extends LinearLayout {
    private final ImageView play;

    public VodControlView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x66000000);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        play = new ImageView(context);
        play.setOnClickListener(v -> {
            VideoView<?> player = ((StandardVideoController) getParent()).getPlayer();
            if (player.isPlaying()) player.pause();
            else player.start();
        });
        addView(play, new LayoutParams(size, size));
        addView(new View(context), new LayoutParams(0, size, 1));
        ImageView fullscreen = new ImageView(context);
        fullscreen.setId(R.id.fullscreen);
        addView(fullscreen, new LayoutParams(size, size));
        setPlaying(false);
    }

    /** The stand-in has no progress bar to show under the hidden controls. */
    public void showBottomProgress(boolean show) {
    }

    public void setPlaying(boolean playing) {
        play.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
