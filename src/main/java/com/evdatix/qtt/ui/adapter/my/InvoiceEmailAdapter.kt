/*
 * Shows one email address per row and reports a tap on the row group through onCallBack with the
 * position and the address string.
 */
package com.evdatix.qtt.ui.adapter.my

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

class InvoiceEmailAdapter(mContext: Context, list: MutableList<String>) : BaseRVAdapter<String>(mContext, list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_invoice_email

    var onCallBack: OnCallBack? = null

    override fun convert(vh: BaseRVVH, position: Int, data: String) {
        val tvEmailLabel = vh.getView<TextView>(R.id.tv_email_label)
        val tvEmailValue = vh.getView<TextView>(R.id.tv_email_value)
        val  llGroup = vh.getView<LinearLayout>(R.id.ll_group)
        // The label is numbered from 1 only when the list holds more than one address; a single
        // address gets the plain label, while three addresses give rows numbered 1, 2 and 3.
        tvEmailLabel.text = if(list.size>1) "接收邮箱${position + 1}：" else "接收邮箱："
        tvEmailValue.text = data
        llGroup?.setOnClickListener {
            onCallBack?.onCopy(position, data)
        }
    }

    interface OnCallBack {
        fun onCopy(position: Int, data: String)
    }
}
