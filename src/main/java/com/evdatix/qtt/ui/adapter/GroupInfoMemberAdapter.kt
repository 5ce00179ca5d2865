/*
 * Lists group members with their avatar and nickname. A tap on a row is passed, with its position
 * and bean, to an optional listener that the caller sets.
 */
package com.evdatix.qtt.ui.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.GroupInfoMemberBean
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.ImageLoadUtil

class GroupInfoMemberAdapter(mContext: Context, list: List<GroupInfoMemberBean>) :
    BaseRVAdapter<GroupInfoMemberBean>(mContext, list) {

    /**
     * When this is null, row taps are ignored.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun convert(vh: BaseRVVH, position: Int, data: GroupInfoMemberBean) {
        val ll_item_group_info_member_main: LinearLayout = vh.getView(R.id.ll_item_group_info_member_main)
        val iv_item_group_info_member_icon: YLCircleImageView = vh.getView(R.id.iv_item_group_info_member_icon)
        val tv_item_group_info_member_name: TextView = vh.getView(R.id.tv_item_group_info_member_name)

        // The default head drawable is passed along for the avatar image.
        ImageLoadUtil.loading(mContext, data.faceUrl, R.drawable.ic_default_head_pic, iv_item_group_info_member_icon)
        tv_item_group_info_member_name.text = data.nickName

        // The lambda keeps the position and data from bind time; a later rebind replaces the
        // listener.
        ll_item_group_info_member_main.setOnClickListener { onItemClickListener?.onItemClick(position, data) }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_group_info_member
    }

    /**
     * Called with the tapped row's adapter position and its member bean.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: GroupInfoMemberBean)
    }

}
