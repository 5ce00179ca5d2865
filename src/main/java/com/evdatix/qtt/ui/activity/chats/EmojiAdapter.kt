/*
 * Grid adapter for a chat emoji popup. Each cell loads its image from the user's picture base URL
 * and the item's memesUrl, showing ic_empty while loading or on error, and a tap reports the item
 * to the listener passed to the constructor.
 */
package com.evdatix.qtt.ui.activity.chats

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.tencent.qcloud.tim.uikit.qtt.OtherEmojiEntity

class EmojiAdapter(mContext: Context, list: List<OtherEmojiEntity.EmojiItemDetail>,private val mListener: OnItemClickListener) : BaseRVAdapter<OtherEmojiEntity.EmojiItemDetail>(mContext, list) {

    interface OnItemClickListener {
        fun onItemClick(position: Int,data:String)

    }

    var onItemClickListener: OnItemClickListener? = null


    override fun convert(vh: BaseRVVH, position: Int, data: OtherEmojiEntity.EmojiItemDetail) {
        val imageView = vh.getView(R.id.iv_emoji) as ImageView
        // The base URL and memesUrl are joined directly, with no separator added between them.
        Glide.with(mContext).load(UserShared.getPicBaseUrl()+data.memesUrl).placeholder(R.drawable.ic_empty).error(R.drawable.ic_empty).into(imageView)
        imageView.setOnClickListener {
            // Reports the bound position and the relative memesUrl, not the full URL that was
            // loaded.
            mListener.onItemClick(position,data.memesUrl)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_chat_pop_emoji
    }
}
