/*
 * Draws a horizontal row of round user avatars. Each is loaded from the saved picture base URL
 * plus a slash and the user's photo path, with the default head drawable shown while loading or on
 * failure. Each item gets fresh layout params, so any margins set in the XML layout are replaced.
 */
package com.evdatix.qtt.ui.adapter.circle

import android.content.Context
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.NewsInfoEntity
import com.evdatix.qtt.mvvm.model.circle.UserItem
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import de.hdodenhof.circleimageview.CircleImageView

class AvatarNewMsgAdapter : BaseRVAdapter<UserItem> {

    val picHeadUrl: String = UserShared.getPicBaseUrl() + "/"
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: NewsInfoEntity)
    }
    var onItemClickListener: OnItemClickListener? = null
    constructor(context: Context, list: List<UserItem>) : super(context, list)
    override fun convert(vh: BaseRVVH, position: Int, data: UserItem) {
        val mHeadIV = vh.getView(R.id.iv_asav_head) as CircleImageView
        Glide.with(mContext).load(picHeadUrl + data.photo).placeholder(R.drawable.ic_default_head_pic).error(R.drawable.ic_default_head_pic).into(mHeadIV)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Every avatar after the first gets a start margin of -30 pixels, so it overlaps its left
        // neighbour by 30 px.
        layoutParams.marginStart = if (position == 0) 0 else -30
        vh.itemView.layoutParams = layoutParams
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_qixuncircle_avatar_newmsg
    }
}
