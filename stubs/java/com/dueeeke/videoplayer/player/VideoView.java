// Stand-in for dkplayer's VideoView: plays a URL or file path with the platform VideoView, reports
// its play states to the listener and to the controller laid over it.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

/** P names the player engine in callers' types; this stand-in always uses the platform player. */
public class VideoView<P> extends FrameLayout {
    /**
     * Only these states exist here; dkplayer also has STATE_PREPARED, STATE_BUFFERING,
     * STATE_BUFFERED and STATE_START_ABORT, which this stub never reports.
     */
    public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PLAYING = 3,
            STATE_PAUSED = 4, STATE_PLAYBACK_COMPLETED = 5;

    public interface OnStateChangeListener {
        /**
         * This stub never calls onPlayerStateChanged, whereas dkplayer calls it when the player
         * enters or leaves full screen or the tiny window.
         */
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final android.widget.VideoView player;
    private StandardVideoController controller;
    private OnStateChangeListener listener;
    private String url;
    private boolean looping, opened;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        player.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            // Prepared goes straight to STATE_PLAYING here, where dkplayer first reports
            // STATE_PREPARED.
            setState(STATE_PLAYING);
        });
        player.setOnCompletionListener(mp -> setState(STATE_PLAYBACK_COMPLETED));
        player.setOnErrorListener((mp, what, extra) -> {
            opened = false;
            setState(STATE_ERROR);
            return true;
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPlayerBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void setVideoController(StandardVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        controller.setPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.onPlayStateChanged(opened ? STATE_PLAYING : STATE_IDLE);
    }

    public void start() {
        if (url == null) return;
        if (opened) {
            setState(STATE_PLAYING);
        } else {
            opened = true;
            player.setVideoURI(Uri.parse(url));
            setState(STATE_PREPARING);
        }
        player.start();
    }

    public void pause() {
        player.pause();
        setState(STATE_PAUSED);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void release() {
        player.stopPlayback();
        opened = false;
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        if (controller != null) controller.onPlayStateChanged(state);
        if (listener != null) listener.onPlayStateChanged(state);
    }
}
