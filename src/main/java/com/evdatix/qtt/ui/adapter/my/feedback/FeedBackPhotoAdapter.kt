/*
 * Fills a grid of photos, handing each item string to ImageLoadUtil.loading as the image source
 * for that cell's ImageView.
 */
package com.evdatix.qtt.ui.adapter.my.feedback

import android.content.Context
import android.widget.ImageView

import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseListAdapter
import com.evdatix.qtt.ui.adapter.common.BaseListVH
import com.evdatix.qtt.utils.ImageLoadUtil

class FeedBackPhotoAdapter(mContext: Context, mDatas: List<String>) :
    BaseListAdapter<String>(mContext, mDatas as MutableList) {

    override fun getLayoutId(): Int {
        return R.layout.item_grid_photo
    }

    /**
     * No placeholder is passed here, unlike the head image in the reply adapter.
     */
    override fun convert(vh: BaseListVH, position: Int, data: String) {
        val ivPic: ImageView = vh.getView(R.id.iv_item_grid_photo_pic)
        ImageLoadUtil.loading(mContext, data, ivPic)
    }
}
