/*
 * Binds a grid of picture slots where an empty string stands for the add-photo slot and any other
 * entry is a path appended to the saved picture base URL. The constructor fixes whether delete
 * badges may appear. convert sizes each cell to a third of the screen width and forwards taps to
 * onItemClickListener, using the Boolean argument to tell image taps from badge taps.
 */
package com.evdatix.qtt.ui.adapter.circle

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import org.xutils.common.util.DensityUtil

class AddImageAdapter : BaseRVAdapter<String> {

    private val isShowClear: Boolean
    interface OnItemClickListener {
        fun onItemClick(position: Int, isShowClear: Boolean, data: String)
    }
    var onItemClickListener: OnItemClickListener? = null
    constructor(mContext: Context, isShowClear:Boolean, list: MutableList<String>) : super(mContext, list){
        this.isShowClear=isShowClear
    }
    override fun convert(vh: BaseRVVH, position: Int, data: String) {
        val imageView = vh.getView(R.id.imageView) as ImageView
        val clear = vh.getView(R.id.iv_clear) as ImageView
        // The badge needs both the constructor flag and a real picture, so the add slot never
        // offers deletion.
        clear.visibility = if (isShowClear && !TextUtils.isEmpty(data)) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(data)) {
            Glide.with(mContext).load(R.mipmap.ic_camera_qixuncircle).placeholder(R.mipmap.ic_camera_qixuncircle).into(imageView)
        } else {
            Glide.with(mContext).load(UserShared.getPicBaseUrl() + data).placeholder(R.mipmap.ic_img_default).error(R.mipmap.ic_img_default).into(imageView)
        }
        val layoutParams = imageView.layoutParams
        // On a 1080 px screen where 32 dp is 96 px, each side is (1080 - 96) / 3 = 328 px, giving
        // square cells.
        layoutParams.height = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(32f)) / 3
        layoutParams.width = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(32f)) / 3
        imageView.layoutParams = layoutParams
        imageView.setOnClickListener {
            onItemClickListener?.onItemClick(position, false, data)
        }
        clear.setOnClickListener {
            onItemClickListener?.onItemClick(position, true, data)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_qixuncircle_img_add
    }
}
