/*
 * Shows a list of images or video covers, chosen once by the constructor flag, loading each entry
 * after the saved picture base URL. In video mode the picture goes into the video view and the
 * play icon is shown. Otherwise the plain image view is used and both video views are hidden.
 */
package com.evdatix.qtt.ui.adapter.circle

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class CircleOwnerImageAdapter : BaseRVAdapter<String>{
    private val mIsVideo:Boolean
    interface OnItemClickListener {
        fun onItemClick(position: Int, isShowClear: Boolean, data: String)
    }
    var onItemClickListener: OnItemClickListener? = null
    private val basePicHeader= UserShared.getPicBaseUrl()
    constructor(context: Context,  isVideo:Boolean, list: List<String>) : super(context, list){
        mIsVideo=isVideo
    }
    override fun convert(vh: BaseRVVH, position: Int, data: String) {
        val imageView=vh.getView(R.id.imageView) as ImageView
        val imageViewVideo = vh.getView(R.id.imageView_video) as ImageView
        val imagePlay=vh.getView(R.id.iv_play) as ImageView
        // The target view is picked from the same flag as the visibility lines below, so only the
        // view that stays visible receives the picture.
        Glide.with(mContext).load(basePicHeader+data).placeholder(R.mipmap.ic_img_default).error(R.mipmap.ic_img_default).into(if (mIsVideo) imageViewVideo else imageView)
        imageView.visibility = if (mIsVideo) View.GONE else View.VISIBLE
        imageViewVideo.visibility = if (mIsVideo) View.VISIBLE else View.GONE
        imagePlay.visibility = if (mIsVideo) View.VISIBLE else View.GONE
        // Both views report false as the second argument because this list has no delete badge.
        imageView.setOnClickListener {
            onItemClickListener?.onItemClick(position, false, data)
        }
        imageViewVideo.setOnClickListener {
            onItemClickListener?.onItemClick(position, false, data)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_qixuncircle_img_circle_owner
    }
}
