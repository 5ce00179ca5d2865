// Stand-in for dkplayer's gesture layer (seek/volume/brightness swipes): an empty layer, no gestures here.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;

public class GestureView extends View {
    public GestureView(Context context) {
        super(context);
    }
}
