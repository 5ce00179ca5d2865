/*
 * Lists a client's contacts, each showing a name, a job title and its own nested list of phone
 * numbers. The comma-separated phone string is split into a ClientContactsPhoneAdapter for each
 * row. isEdit switches the per-row delete icon on or off. Row taps and delete taps are passed to
 * onCallBack with the bound position.
 */
package com.evdatix.qtt.ui.adapter.homepage.client

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.ClientInfoModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

/**
 * description：ClientContactsListAdapter
 */
class ClientContactsListAdapter(
    mContext: Context,
    list: MutableList<ClientInfoModel.Contact>
) : BaseRVAdapter<ClientInfoModel.Contact>(mContext, list) {

    /**
     * The delete icon reads this during each bind, so rows already on screen change only when they
     * are bound again.
     */
    var isEdit = false

    interface OnCallBack {
        fun onItemClick(
            position: Int,
            data: ClientInfoModel.Contact
        )

        fun onItemDelete(position: Int)
    }

    var onCallBack: OnCallBack? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_client_contacts
    }

    override fun convert(vh: BaseRVVH, position: Int, data: ClientInfoModel.Contact) {
        val llMain = vh.getView(R.id.ll_item_client_contacts_main) as LinearLayout
        val tvName = vh.getView(R.id.tv_item_client_contacts_name) as TextView
        val tvPosition = vh.getView(R.id.tv_item_client_contacts_position) as TextView
        val rvPhone = vh.getView(R.id.rv_item_client_contacts_phone) as RecyclerView
        val ivDelete = vh.getView(R.id.iv_item_client_contacts_delete) as ImageView

        tvName.text = data.customerContactName
        tvPosition.text = data.customerContactPosition

        // The phone string is split on commas, so "111,222" gives two phone rows. A blank string
        // clears the adapter, so a reused row cannot keep another contact's numbers.
        if (!data.customerContactTel.isBlank()) {
            // A new layout manager and adapter are created on every bind.
            rvPhone.layoutManager = LinearLayoutManager(mContext)
            val phoneAdapter = ClientContactsPhoneAdapter(mContext, data.customerContactTel.split(","))
            rvPhone.adapter = phoneAdapter
        } else {
            rvPhone.adapter = null
        }

        ivDelete.visibility = if (isEdit) View.VISIBLE else View.GONE

        // Both listeners report the position captured at bind time.
        llMain.setOnClickListener {
            onCallBack?.onItemClick(position, data)
        }

        ivDelete.setOnClickListener {
            onCallBack?.onItemDelete(position)
        }
    }
}
