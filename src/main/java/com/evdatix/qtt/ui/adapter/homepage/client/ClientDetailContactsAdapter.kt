/*
 * Shows a client's contacts with a photo, name and optional job title, plus two nested lists for
 * phones and emails. Both nested lists use ClientDetailContactsPhoneAdapter. Phones are laid out
 * in a two-column grid and emails in one column. A tap on any nested item goes up through
 * onCallBack as childClick, with the contact name, the tapped text and a content type that tells
 * phone from email.
 */
package com.evdatix.qtt.ui.adapter.homepage.client

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.ItemClientDetailContactsBinding
import com.evdatix.qtt.mvvm.model.client.ClientDetailEntity
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

/**
 * description：ClientDetailContactsAdapter
 */
class ClientDetailContactsAdapter(
    mContext: Context,
    list: MutableList<ClientDetailEntity.Contact>
) : BaseVBRVAdapter<ClientDetailEntity.Contact, ItemClientDetailContactsBinding>(mContext, list) {

    interface OnCallBack {
        /**
         * contentType is 1 for a phone entry and 2 for an email entry, as set in convert.
         */
        fun childClick(name: String, content: String, contentType: Int)
    }

    var onCallBack: OnCallBack? = null

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemClientDetailContactsBinding {
        return ItemClientDetailContactsBinding
            .inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun convert(
        vh: BaseVBRVVH<ItemClientDetailContactsBinding>,
        position: Int,
        data: ClientDetailEntity.Contact
    ) {
        // The photo URL is the stored picture base URL followed by photoUrl. ic_default_head_pic
        // is passed to the loader as the default image.
        ImageLoadUtil.loading(
            mContext, UserShared.getPicBaseUrl() + data.photoUrl,
            R.drawable.ic_default_head_pic, vh.vb.ivHeadPic
        )
        vh.vb.tvName.text = data.customerContactName
        // A null or empty position hides the title view, so the row collapses rather than showing
        // a blank line.
        if (!data.customerContactPosition.isNullOrEmpty()) {
            vh.vb.tvPost.text = data.customerContactPosition
            vh.vb.tvPost.visibility = View.VISIBLE
        } else {
            vh.vb.tvPost.visibility = View.GONE
        }
        // 电话
        vh.vb.rvPhoneList.layoutManager = GridLayoutManager(mContext, 2)
        val phoneAdapter = ClientDetailContactsPhoneAdapter(mContext, data.listPhone)
        vh.vb.rvPhoneList.adapter = phoneAdapter
        phoneAdapter.onItemClickListener = object : ClientDetailContactsPhoneAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, content: String) {
                // A null contact name is sent as an empty string, so the callback always receives
                // a non-null name.
                onCallBack?.childClick(data.customerContactName ?: "", content, 1)
            }
        }

        // 邮箱
        vh.vb.rvEmailList.layoutManager = LinearLayoutManager(mContext)
        val emailAdapter = ClientDetailContactsPhoneAdapter(mContext, data.listEmail)
        vh.vb.rvEmailList.adapter = emailAdapter
        emailAdapter.onItemClickListener = object : ClientDetailContactsPhoneAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, content: String) {
                onCallBack?.childClick(data.customerContactName ?: "", content, 2)
            }
        }
    }
}
