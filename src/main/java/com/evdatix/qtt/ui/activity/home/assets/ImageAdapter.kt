/*
 * Shows one image tile in a three-column grid, with its size taken from the screen width. Tapping
 * the tile opens a full-screen viewer for the same image. The item string is a relative path that
 * gets the stored picture base URL in front of it.
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import org.xutils.common.util.DensityUtil

class ImageAdapter(mContext: Context, list: List<String>) : BaseRVAdapter<String>(mContext, list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_assets_info_list_img

    override fun convert(vh: BaseRVVH, position: Int, data: String) {
        val iv = vh.getView<ImageView>(R.id.iv_image)
        // The same placeholder is used while the image loads and when it fails, so a tile is never
        // blank.
        Glide.with(mContext).load(UserShared.getPicBaseUrl() + data)
                .placeholder(R.mipmap.ic_img_default)
                .error(R.mipmap.ic_img_default)
                .into(iv)

        val layoutParams = iv.layoutParams;
        // A third of the screen width minus 64 dp. On a 1080 px screen where 64 dp is 192 px, each
        // side is (1080 - 192) / 3 = 296 px, which keeps the tiles square.
        layoutParams.height = ((DensityUtil.getScreenWidth() - DensityUtil.dip2px(64f)) / 3)
        layoutParams.width = ((DensityUtil.getScreenWidth() - DensityUtil.dip2px(64f)) / 3)
        iv.layoutParams = layoutParams

        // The tapped ImageView is passed as the viewer's source view, and the full URL is built
        // again. The trailing listener is empty.
        iv.setOnClickListener {
            XPopup.Builder(mContext)
                    .isTouchThrough(true)
                    .asImageViewer(iv, UserShared.getPicBaseUrl() + data, false, -1,
                            -1, -1, false, Color.BLACK,
                            SmartGlideImageLoader()) { _, _ ->

                    }
                    .show();
        }
    }
}
