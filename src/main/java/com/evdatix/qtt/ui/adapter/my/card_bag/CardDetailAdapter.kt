/*
 * Binds key/value rows for a card's detail list into view-bound items, showing each key as is and
 * either the real value or a mask for a few sensitive keys. The isShow flag is only read at bind
 * time, so a caller that flips it must refresh the list before rows redraw.
 */
package com.evdatix.qtt.ui.adapter.my.card_bag

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evdatix.qtt.databinding.ItemCardDetailListBinding
import com.evdatix.qtt.mvvm.model.KeyValueEntity
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH

class CardDetailAdapter(mContext: Context, list: List<KeyValueEntity>) :
    BaseVBRVAdapter<KeyValueEntity, ItemCardDetailListBinding>(mContext, list) {

    var isShow = false

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemCardDetailListBinding {
        return ItemCardDetailListBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun convert(
        vh: BaseVBRVVH<ItemCardDetailListBinding>,
        position: Int,
        data: KeyValueEntity
    ) {
        vh.vb.tvKey.text = data.key
        when (data.key) {
            // Sensitive fields are masked unless isShow is set
            "身份证", "银行卡号", "证号" -> {
                if (isShow) {
                    vh.vb.tvValue.text = data.value
                } else {
                    val sb = StringBuffer()
                    sb.setLength(0)
                    // One asterisk per character, so "1234" becomes "****"; an empty value gives
                    // an empty range and therefore empty text.
                    for (i in 1..data.value.length) {
                        sb.append("*")
                    }
                    vh.vb.tvValue.text = sb.toString()
                }
            }
            else -> {
                vh.vb.tvValue.text = data.value
            }
        }
    }

}
