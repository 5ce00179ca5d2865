/*
 * Shows circle videos in a grid of square cells sized from the screen width. Each cell loads a
 * preview image from the base URL plus the item's video path. Tapping a preview passes the cell's
 * player container, play icon, preview view and URL to the VideoShowListener given to the
 * constructor.
 */
package com.evdatix.qtt.ui.adapter.circle

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.circle.CircleListBean
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import org.xutils.common.util.DensityUtil

class VideoAdapter(mContext: Context, private val mIsDtl: Boolean, list: MutableList<CircleListBean>, videoListener: VideoShowListener) : BaseRVAdapter<CircleListBean>(mContext, list) {
    /**
     * Required listener that receives preview taps; the nullable onVideoShowListener property is
     * separate from it.
     */
    private var mVideoListener: VideoShowListener = videoListener
    private val picHeadUrl = UserShared.getPicBaseUrl()

    var onItemClickListener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(position: Int,isShowClear: Boolean,data: String )
    }

    var onVideoShowListener: VideoShowListener? = null
    interface VideoShowListener {
        fun onItemVideoView( flVideo: FrameLayout, ivPlay: ImageView ,ivThumb: ImageView,thumbUrl: String,videoUrl: String )
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_qixuncircle_video
    }

    override fun convert(vh: BaseRVVH, position: Int, data: CircleListBean) {
        val rlIv = vh.getView(R.id.rl_iv) as RelativeLayout
        val imageViewVideo = vh.getView(R.id.imageView_video) as ImageView
        val ivPlay = vh.getView(R.id.iv_play) as ImageView
        val playerContainer = vh.getView(R.id.player_container) as FrameLayout

        // Square cells, two per row
        val params=imageViewVideo.layoutParams
        // Width is half of the screen minus 88 dp. On a 1080 px screen at density 3, (1080 - 264)
        // / 2 = 408 px, and the height matches.
        params.width=(DensityUtil.getScreenWidth()-DensityUtil.dip2px(88f))/2
        params.height = params.width
        // One LayoutParams instance is shared by the preview, the player container and rlIv, so
        // all three get the same square size.
        playerContainer.layoutParams = params
        rlIv.layoutParams = params

        val url = "$picHeadUrl${data.video}"
        Glide.with(mContext).load(url)
            .placeholder(R.mipmap.ic_img_default)
            .error(R.mipmap.ic_img_default)
            .into(imageViewVideo)
        imageViewVideo.setOnClickListener {
            // The same URL serves as both the thumbnail URL and the video URL.
            mVideoListener.onItemVideoView(playerContainer, ivPlay ,imageViewVideo, url, url)
        }
    }

}
