/*
 * Binds plain strings into rows that show the text, and reports a tap on the row with its position
 * and text. It serves both the phone list and the email list in ClientDetailContactsAdapter. Which
 * of the two a tap came from is decided by the listener the parent attaches to each list.
 */
package com.evdatix.qtt.ui.adapter.homepage.client

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evdatix.qtt.databinding.ItemClientDetailPhoneBinding
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH

/**
 * description：ClientDetailContactsPhoneAdapter
 */
class ClientDetailContactsPhoneAdapter(
    mContext: Context,
    list: MutableList<String>
) : BaseVBRVAdapter<String, ItemClientDetailPhoneBinding>(mContext, list) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, content: String)
    }

    /**
     * With no listener set, taps do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemClientDetailPhoneBinding {
        return ItemClientDetailPhoneBinding
            .inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun convert(vh: BaseVBRVVH<ItemClientDetailPhoneBinding>, position: Int, data: String) {
        vh.vb.tvContent.text = data
        vh.vb.llMain.setOnClickListener {
            // The position and text passed here are the ones captured when the row was bound.
            onItemClickListener?.onItemClick(position, data)
        }
    }
}
