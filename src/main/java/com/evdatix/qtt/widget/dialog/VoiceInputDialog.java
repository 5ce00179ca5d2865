/*
 * Builds its layout in code, padded 16 dp on each side: the heard text on top, then a horizontal
 * volume bar, then a centred stop label. It holds no speech logic. The caller writes the heard
 * text through getTvResult and the level through setVolume.
 */
package com.evdatix.qtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shown while voice input listens: the text heard so far (tvResult), the input volume and a stop
 * button (tvStop, whose click the screen sets).
 */
public class VoiceInputDialog extends Dialog {
    private final TextView tvResult;
    private final TextView tvStop;
    private final ProgressBar pbVolume;

    public VoiceInputDialog(Context context) {
        super(context);
        // 16 dp in pixels: a density of 2.0 gives 32.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        tvResult = new TextView(context);
        tvResult.setHint("请说话…");
        pbVolume = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 matches setVolume's 0 to 100 range; ProgressBar clamps any value
        // outside it.
        pbVolume.setMax(100);
        tvStop = new TextView(context);
        tvStop.setText("说完了");
        tvStop.setGravity(Gravity.CENTER);
        // No bottom padding here, because the root's own padding already spaces the label from the
        // edge.
        tvStop.setPadding(pad, pad, pad, 0);
        root.addView(tvResult);
        root.addView(pbVolume);
        root.addView(tvStop);
        setContentView(root);
    }

    public TextView getTvResult() {
        return tvResult;
    }

    public TextView getTvStop() {
        return tvStop;
    }

    /** volume 0-100 */
    public void setVolume(int volume) {
        pbVolume.setProgress(volume);
    }
}
