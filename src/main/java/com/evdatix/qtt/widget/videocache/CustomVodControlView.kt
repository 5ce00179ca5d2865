package com.evdatix.qtt.widget.videocache

import android.content.Context
import com.dueeeke.videocontroller.component.VodControlView

/** The circle's full-screen video control bar. */
class CustomVodControlView(context: Context) : VodControlView(context)
