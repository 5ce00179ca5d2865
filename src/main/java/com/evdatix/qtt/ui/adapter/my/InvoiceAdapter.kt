/*
 * Binds each InvoiceModel to one item_invoice row, filling the company, tax, address, phone, bank
 * and account fields and a remarks block. A tap on the copy area is passed out through onCallBack
 * with the row's position and model, so the screen that owns the adapter decides what copying
 * does.
 */
package com.evdatix.qtt.ui.adapter.my

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.my.InvoiceModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

class InvoiceAdapter(mContext: Context, list: MutableList<InvoiceModel>) : BaseRVAdapter<InvoiceModel>(mContext, list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_invoice

    /**
     * Set by the owning screen; while it is null, taps on the copy area do nothing.
     */
    var onCallBack: OnCallBack? = null

    override fun convert(vh: BaseRVVH, position: Int, data: InvoiceModel) {
        val llCopy = vh.getView<LinearLayout>(R.id.ll_item_invoice_copy)
        val tvCompanyName = vh.getView<TextView>(R.id.tv_item_invoice_company)
        val tvTaxNo = vh.getView<TextView>(R.id.tv_item_invoice_shui_hao)
        val tvAddress = vh.getView<TextView>(R.id.tv_item_invoice_address)
        val tvTel = vh.getView<TextView>(R.id.tv_item_invoice_tel)
        val tvOpenBank = vh.getView<TextView>(R.id.tv_item_invoice_bank)
        val tvBankNo = vh.getView<TextView>(R.id.tv_item_invoice_zhang_hao)
        val tvNote = vh.getView<TextView>(R.id.tv_note)
        val llNote = vh.getView<LinearLayout>(R.id.ll_note)
        tvCompanyName.text = data.companyName
        tvTaxNo.text = data.taxNo
        tvAddress.text = data.address
        tvTel.text = data.mobile
        tvOpenBank.text = data.openBank
        tvBankNo.text = data.bankNo
        tvNote.text = data.remarks
        // Both branches set visibility, so a recycled row that showed remarks is hidden again when
        // the next model's remarks are null or empty.
        llNote.visibility = if (TextUtils.isEmpty(data.remarks)) View.GONE else View.VISIBLE
        llCopy?.setOnClickListener {
            onCallBack?.onCopy(position, data)
        }
    }

    interface OnCallBack {
        fun onCopy(position: Int, data: InvoiceModel)
    }
}
