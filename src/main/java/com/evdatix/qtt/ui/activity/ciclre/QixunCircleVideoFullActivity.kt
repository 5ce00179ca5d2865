/*
 * Plays a single video full screen, using the video URL and thumbnail URL passed in the intent
 * under the companion keys. initData styles a black title bar and status bar, loads the thumbnail,
 * sends the video URL through ProxyVideoCacheManager, and builds a StandardVideoController from
 * several components before starting playback right away. The thumbnail layer is hidden once
 * playback starts. Completion, the back button, the title-bar back and the repurposed fullscreen
 * button all call finish.
 */
package com.evdatix.qtt.ui.activity.ciclre

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.ErrorView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videoplayer.player.VideoView
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcQxcircleVideoPlayBinding
import com.evdatix.qtt.mvvm.viewmodel.QXCircleViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.widget.videocache.CustomVodControlView
import com.evdatix.qtt.widget.videocache.ProxyVideoCacheManager

class QixunCircleVideoFullActivity : BaseVMActivity<AcQxcircleVideoPlayBinding, QXCircleViewModel>() {
    companion object {
        /**
         * Intent extra key for the video URL; if the caller leaves it out, getStringExtra returns
         * null.
         */
        const val videoUrlStr = "qxCircleVideo"
        const val videoThumbUrlStr = "qxCircleVideoThumb"
    }

    override fun getViewBinding(inflater: LayoutInflater): AcQxcircleVideoPlayBinding {
        return AcQxcircleVideoPlayBinding.inflate(inflater)
    }

    override fun initData() {
        mVB.titleBar.rlCommonTitleBar.setBackgroundColor(Color.BLACK)
        mVB.titleBar.ivCommonTitleBarFinish.setImageResource(R.drawable.back_white)
        mVB.titleBar.viewTitleBarLine.visibility = View.GONE

        mImmersionBar
            .fitsSystemWindows(true)
            .statusBarColor(android.R.color.black)
            .statusBarDarkFont(false).init()

        mVB.titleBar.llCommonTitleBarFinish.setOnClickListener {
            this@QixunCircleVideoFullActivity.finish()
        }

        val qXCircleVideoStr = intent.getStringExtra(videoUrlStr)
        val qXCircleVideoThumbStr = intent.getStringExtra(videoThumbUrlStr)
        Glide.with(mContext).load(qXCircleVideoThumbStr)
            .placeholder(R.mipmap.ic_img_default)
            .error(R.mipmap.ic_img_default).into(mVB.ivThumb)
        // 0x00000000 is fully transparent ARGB, so the player itself paints no background.
        mVB.videoView.setPlayerBackgroundColor(0x00000000)
        // The player receives the proxy URL from ProxyVideoCacheManager, not the raw extra.
        val proxyUrl: String = ProxyVideoCacheManager.getProxy(mContext).getProxyUrl(qXCircleVideoStr)
        mVB.videoView.setUrl(proxyUrl)

        val controller = StandardVideoController(mContext)
        // Cutout adaptation is switched on only when the controller reports a display cutout.
        if (controller.hasCutout()) {
            controller.setAdaptCutout(true)
        }
        val completeView = CompleteView(mContext)
        val errorView = ErrorView(mContext)
        val prepareView = PrepareView(mContext)
        prepareView.setClickStart()
        controller.addControlComponent(completeView, errorView, prepareView)
        val customVodControlView = CustomVodControlView(mContext)
        // The custom control bar's fullscreen button gets a close icon and finishes the activity
        // instead of toggling fullscreen.
        val fullscreen = customVodControlView.findViewById<ImageView>(R.id.fullscreen)
        fullscreen.setImageResource(R.drawable.dkplayer_ic_action_close)
        fullscreen.setOnClickListener {
            finish()
        }
        controller.addControlComponent(customVodControlView)
        controller.addControlComponent(GestureView(mContext))
        mVB.videoView.setVideoController(controller) //设置控制器
        mVB.videoView.start()
        // Playback starts automatically, so the manual play icon is never needed and is hidden.
        mVB.ivPlay.visibility = View.GONE
        mVB.videoView.setOnStateChangeListener(object : VideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {

            }

            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_PLAYING) {
                    // The check means flThumb is hidden only the first time; later STATE_PLAYING
                    // events, such as after a resume, leave it alone.
                    if (mVB.flThumb.visibility != View.GONE) {
                        mVB.flThumb.visibility = View.GONE
                    }
                } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    // Reaching STATE_PLAYBACK_COMPLETED closes the screen as soon as the video
                    // ends.
                    this@QixunCircleVideoFullActivity.finish()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after super.onDestroy, so mVB must still be usable at that point.
        mVB.videoView.release()
    }

    override fun getViewModelClass(): Class<QXCircleViewModel> {
        return QXCircleViewModel::class.java
    }

    override fun onPause() {
        super.onPause()
        // Every pause calls finishActivityCustom; the player is never paused on its own.
        finishActivityCustom()
    }

    override fun onBackPressed() {
        // Back finishes directly without calling super.onBackPressed.
        finish()
    }
}
