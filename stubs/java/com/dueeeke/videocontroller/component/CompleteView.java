// Stand-in for dkplayer's complete view: a replay button shown when the video has ended.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.ImageView;

public class CompleteView extends ImageView {
    public CompleteView(Context context) {
        super(context);
        setImageResource(android.R.drawable.ic_menu_rotate);
        setScaleType(ScaleType.CENTER);
        setBackgroundColor(0x66000000);
    }
}
