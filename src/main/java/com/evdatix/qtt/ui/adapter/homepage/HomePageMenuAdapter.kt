/*
 * Binds home-page menu entries into grid cells. Each cell loads its icon from the stored picture
 * base URL plus the entry's image path, shows the name, and shows a count badge only when
 * messageCount is positive. Clicks on the cell's main layout are forwarded, with position and
 * entry, to onItemClickListener, which stays null until a caller sets it.
 */
package com.evdatix.qtt.ui.adapter.homepage

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.MenuInfoEntity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.DisplayUtils
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class HomePageMenuAdapter(mContext: Context, list: MutableList<MenuInfoEntity>) :
        BaseRVAdapter<MenuInfoEntity>(mContext, list) {

    var onItemClickListener: OnItemClickListener? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_homepage_menu

    override fun convert(vh: BaseRVVH, position: Int, data: MenuInfoEntity) {
        val llMain = vh.getView<LinearLayout>(R.id.ll_item_homepage_menu_main)
        val ivIcon = vh.getView<ImageView>(R.id.iv_item_homepage_menu_icon)
        val tvName = vh.getView<TextView>(R.id.tv_item_homepage_menu_name)
        val tvInfo = vh.getView<TextView>(R.id.tv_item_homepage_menu_count)

        ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + data.imgUrl, ivIcon)
        tvName.text = data.name

        // With a zero or negative count the badge is GONE, so a recycled cell never shows a stale
        // badge.
        if (data.messageCount > 0) {
            tvInfo.visible()
            // This cast requires the badge's parent in item_homepage_menu to be a FrameLayout.
            val params = tvInfo.layoutParams as FrameLayout.LayoutParams
            // The entry whose name equals this literal gets a 9dp left margin and every other
            // entry gets 16.5dp, both converted to pixels for the current screen density.
            if ("通知公告"==data.name)
                params.leftMargin = DisplayUtils.dip2px(mContext, 9f)
            else
                params.leftMargin = DisplayUtils.dip2px(mContext, 16.5f)
        }else {
            tvInfo.gone()
        }

        // A new listener is set on each bind, so the lambda always captures this bind's position
        // and entry.
        llMain.setOnClickListener {
            onItemClickListener?.onItemClick(position, data)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: MenuInfoEntity)
    }

}
