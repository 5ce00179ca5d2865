/*
 * Adapter for the custom emoji management grid, where position 0 is always drawn as an add button
 * and later positions as uploaded emojis. Each cell is sized from the screen width. A radio icon
 * mirrors each entity's isSelected flag but is shown only while select mode is on. setIsSelected
 * only stores the mode, so the caller must rebind the cells afterwards. Clicks are forwarded by
 * position to the EmojiItemClickListener, which decides what an add tap or an emoji tap does.
 */
package com.evdatix.qtt.ui.activity.chats

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.emoji.CusEmojiEntity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class EmojiCusAdapter(
    mContext: Context,
    list: List<CusEmojiEntity>,
    mListener: EmojiItemClickListener
) : BaseRVAdapter<CusEmojiEntity>(mContext, list) {

    private var mIsSelected = false

    private val listener: EmojiItemClickListener = mListener

    fun setIsSelected(isSelected: Boolean) {
        mIsSelected = isSelected
    }

    override fun convert(vh: BaseRVVH, position: Int, data: CusEmojiEntity) {
        val imageView = vh.getView(R.id.imageView) as ImageView
        val ivSelect = vh.getView(R.id.iv_select) as ImageView
        val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
        // The side of each square is a fifth of the screen width minus 40 px; a 1080 px wide
        // screen gives 1080 / 5 - 40 = 176 px.
        layoutParams.height = (mContext.resources.displayMetrics.widthPixels) / 5 - 40
        layoutParams.width = (mContext.resources.displayMetrics.widthPixels) / 5 - 40
        imageView.layoutParams = layoutParams
        if (position == 0) {
            Glide.with(mContext).load(R.drawable.ic_add_emoji).into(imageView)
        } else {
            // Unlike the popup adapter, a slash is inserted between the base URL and memesUrl.
            Glide.with(mContext).load(UserShared.getPicBaseUrl() + "/" + data.memesUrl)
                .placeholder(R.drawable.ic_empty).error(R.drawable.ic_empty).into(imageView)
        }

        // The add cell never shows a radio, even in select mode.
        ivSelect.visibility =
            if (position == 0 || !mIsSelected) View.GONE else View.VISIBLE
        // The icon is set even when it is hidden, so it is already correct when select mode turns
        // on.
        ivSelect.setImageResource(if (data.isSelected) R.mipmap.radio_checked else R.mipmap.radio_normal)

        imageView.setOnClickListener {
            listener.onEmojiItemClick(position)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_chat_emoji_custom
    }

}
