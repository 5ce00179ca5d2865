// Stand-in for dkplayer's standard controller: a layer over the VideoView holding the control views,
// showing each one in the play states it belongs to (prepare: idle/preparing, controls: playing/paused,
// complete, error); tapping the complete or error view plays again.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;

public class StandardVideoController extends FrameLayout {
    private VideoView<?> player;
    private int state = VideoView.STATE_IDLE;

    public StandardVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(View... views) {
        for (View v : views) {
            boolean bar = v instanceof VodControlView;
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, bar ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT, Gravity.BOTTOM));
            if (v instanceof CompleteView || v instanceof ErrorView) v.setOnClickListener(x -> player.start());
        }
        onPlayStateChanged(state);
    }

    /** No display cutout is reported here. */
    public boolean hasCutout() {
        return false;
    }

    /**
     * Ignored in this stub, unlike dkplayer, which moves its control views clear of a display
     * cutout.
     */
    public void setAdaptCutout(boolean adaptCutout) {
    }

    public VideoView<?> getPlayer() {
        return player;
    }

    public void setPlayer(VideoView<?> player) {
        this.player = player;
    }

    public void onPlayStateChanged(int state) {
        this.state = state;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // The control bar stays shown through playing and paused here, unlike dkplayer, which
            // hides it after a timeout.
            boolean show = v instanceof PrepareView ? state == VideoView.STATE_IDLE || state == VideoView.STATE_PREPARING
                    : v instanceof VodControlView ? state == VideoView.STATE_PLAYING || state == VideoView.STATE_PAUSED
                    : v instanceof CompleteView ? state == VideoView.STATE_PLAYBACK_COMPLETED
                    : !(v instanceof ErrorView) || state == VideoView.STATE_ERROR;
            v.setVisibility(show ? VISIBLE : GONE);
            if (v instanceof VodControlView) ((VodControlView) v).setPlaying(state == VideoView.STATE_PLAYING);
        }
    }
}
