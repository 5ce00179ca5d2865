/*
 * Lists the user's stored cards as view-bound rows with name, number and a type icon, and forwards
 * row taps to an optional listener. convert sets each field again on every bind because row views
 * are reused, and the click listener set there captures the position and item of that particular
 * bind.
 */
package com.evdatix.qtt.ui.adapter.my.card_bag

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.ItemCardBagBinding
import com.evdatix.qtt.mvvm.model.card_bag.CardBagListEntity
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH
import com.evdatix.qtt.utils.DisplayUtils

class MyCardBagAdapter(mContext: Context, list: List<CardBagListEntity>) :
    BaseVBRVAdapter<CardBagListEntity, ItemCardBagBinding>(mContext, list) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemCardBagBinding {
        return ItemCardBagBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    /**
     * Null means taps on a row are ignored.
     */
    var onItemClickListener : OnItemClickListener? = null

    override fun convert(
        vh: BaseVBRVVH<ItemCardBagBinding>,
        position: Int,
        data: CardBagListEntity
    ) {
        // Both branches assign the margin because a reused view that once held the first row would
        // otherwise keep the 10dp gap; only position 0 gets it.
        if (position == 0) {
            (vh.vb.flMain.layoutParams as LinearLayout.LayoutParams).topMargin = DisplayUtils.dip2px(mContext, 10f)
        } else {
            (vh.vb.flMain.layoutParams as LinearLayout.LayoutParams).topMargin = DisplayUtils.dip2px(mContext, 0f)
        }
        vh.vb.tvName.text = data.name
        vh.vb.tvCardNum.text = data.number
        when (data.type) {
            "idCard" -> { //身份证
                vh.vb.ivIcon.setImageResource(R.drawable.ic_card_bag_id_icon)
            }
            "bank" -> {  //银行卡
                vh.vb.ivIcon.setImageResource(R.drawable.ic_card_bag_bank_icon)
            }
            "driving" -> {  //驾驶证
                vh.vb.ivIcon.setImageResource(R.drawable.ic_card_bag_jiashi_icon)
            }
        }
        vh.vb.flMain.setOnClickListener {
            onItemClickListener?.onItemClick(position, data)
        }
    }

    /**
     * Implemented by the screen that reacts to a card tap; it receives the bound position and
     * entity.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CardBagListEntity)
    }

}
