/*
 * Binds the rows of the "my" menu and forwards row clicks to onItemClickListener with the bound
 * position and item. Each row loads its icon from UserShared.getPicBaseUrl() joined with the
 * item's imgUrl and shows its name. It then picks at most one trailing indicator, in priority
 * order: version number, cache size, unread message count, else nothing. The adapter-wide
 * isNewVersion flag affects only the row that carries a version number.
 */
package com.evdatix.qtt.ui.adapter.my

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.MenuInfoModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

/**
 * @Description : 我的菜单栏适配器
 */
class MyMenuListAdapter(mContext: Context, list: MutableList<MenuInfoModel>) :
    BaseRVAdapter<MenuInfoModel>(mContext, list) {
    /**
     * Changing this flag does not redraw anything by itself; the version row shows the new-version
     * dot only after it is rebound.
     */
    var isNewVersion = false

    /**
     * item的监听器
     */
    var onItemClickListener: OnItemClickListener? = null
    override fun getLayoutId(viewType: Int): Int = R.layout.item_my_menu

    override fun convert(vh: BaseRVVH, position: Int, data: MenuInfoModel) {
        val mainLayout = vh.getView(R.id.ll_item_my_menu_main) as LinearLayout
        val iv = vh.getView(R.id.iv_my_menu_icon) as ImageView
        val name = vh.getView(R.id.tv_item_my_menu_name) as TextView
        val version = vh.getView(R.id.tv_item_my_menu_version_number) as TextView
        val newVersionRemind = vh.getView<View>(R.id.view_my_new_version_remind)
        val messageCount = vh.getView(R.id.tv_my_new_version_remind) as TextView
        ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + data.imgUrl, iv)
        name.text = data.name

        // 根据项显示 版本号，缓存大小，提示点
        if (!data.versionNumber.isNullOrEmpty()) {
            // 显示版本号
            version.visibility = View.VISIBLE
            // A version number wins over the other fields, so the message badge is hidden even if
            // messageCount is non-zero.
            messageCount.visibility = View.GONE
            version.text = data.versionNumber
            // The reminder dot can appear only in this branch, next to the version text.
            newVersionRemind.visibility = if (isNewVersion) View.VISIBLE else View.GONE
        } else if (!data.cacheSize.isNullOrEmpty()) {
            // 显示缓存大小
            newVersionRemind.visibility = View.GONE
            // Cache size reuses the version TextView, so the same view shows either a version or a
            // size.
            messageCount.visibility = View.GONE
            version.visibility = View.VISIBLE
            version.text = data.cacheSize
        } else if (data.messageCount != 0) {
            // 显示未读消息
            newVersionRemind.visibility = View.GONE
            version.visibility = View.GONE
            // This branch is reached only when both versionNumber and cacheSize are null or empty.
            messageCount.visibility = View.VISIBLE
            // Counts are capped for display: 150 becomes "99+", while 99 stays "99".
            messageCount.text =
                if (data.messageCount > 99) "99+" else data.messageCount
                    .toString()
        } else {
            // Every indicator is hidden so a recycled row does not keep a badge from a previous
            // item.
            version.visibility = View.GONE
            newVersionRemind.visibility = View.GONE
            messageCount.visibility = View.GONE
        }
        // The lambda captures the position from bind time, which is passed on unchanged to the
        // listener.
        mainLayout.setOnClickListener {
            onItemClickListener?.onItemClick(position, data)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: MenuInfoModel)
    }
}
