/*
 * Shows each phone number as underlined text, and a tap hands that number to Tools.callPhone.
 */
package com.evdatix.qtt.ui.adapter.homepage.client

import android.content.Context
import android.graphics.Paint
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.Tools

/**
 * description：ClientContactsPhoneAdapter
 */
class ClientContactsPhoneAdapter(
    mContext: Context,
    list: List<String>
) : BaseRVAdapter<String>(mContext, list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_client_contacts_phone
    }

    override fun convert(vh: BaseRVVH, position: Int, data: String) {
        val tvPhone = vh.getView(R.id.tv_item_client_contacts_phone) as TextView
        tvPhone.text = data
        // Assigning flags replaces every paint flag with underline alone, which drops
        // anti-aliasing. The next line turns anti-aliasing back on.
        tvPhone.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvPhone.paint.isAntiAlias = true
        tvPhone.setOnClickListener {
            Tools.callPhone(mContext, data)
        }
    }
}
