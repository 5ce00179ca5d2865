/*
 * Lays out a grid of images or video covers, with the mode fixed by the constructor flag. Each
 * entry is loaded as given, with no base URL added, so it must already be something Glide can
 * load. Cells are a third of the width left after an 88 dp margin, and taps on either view reach
 * onItemClickListener with false as the second argument.
 */
package com.evdatix.qtt.ui.adapter.circle

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import org.xutils.common.util.DensityUtil

class ImageAdapter : BaseRVAdapter<String> {
    private val mIsVideo:Boolean
    private val mList:MutableList<String>
    interface OnItemClickListener {
        fun onItemClick(position: Int, isShowClear: Boolean, data: String)
    }
    var onItemClickListener: OnItemClickListener? = null
    constructor(mContext: Context, isVideo: Boolean, list: MutableList<String>) : super(mContext, list){
        mIsVideo=isVideo
        mList=list
    }

    override fun convert(vh: BaseRVVH, position: Int, data: String) {
        val imageView=vh.getView(R.id.imageView) as ImageView
        val imageViewVideo = vh.getView(R.id.imageView_video) as ImageView
        val imagePlay=vh.getView(R.id.iv_play) as ImageView
        val videoContainer=vh.getView(R.id.player_container) as FrameLayout
        val layoutParams = imageView.layoutParams
        // On a 1080 px screen where 88 dp is 264 px, each side is (1080 - 264) / 3 = 272 px.
        layoutParams.height = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(88f)) / 3
        layoutParams.width = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(88f)) / 3
        imageView.layoutParams = layoutParams
        // The same params object is given to the video view, so both views share one size.
        imageViewVideo.layoutParams=layoutParams
        Glide.with(mContext).load(data).placeholder(R.mipmap.ic_img_default).error(R.mipmap.ic_img_default).into(if (mIsVideo) imageViewVideo else imageView)
        imageView.visibility = if (mIsVideo) View.GONE else View.VISIBLE
        imageViewVideo.visibility = if (mIsVideo) View.VISIBLE else View.GONE
        imagePlay.visibility = if (mIsVideo) View.VISIBLE else View.GONE
        imageView.setOnClickListener {
            onItemClickListener?.onItemClick(position, false, data)
        }
        imageViewVideo.setOnClickListener {
            onItemClickListener?.onItemClick(position, false, data)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_qixuncircle_img
    }
}
