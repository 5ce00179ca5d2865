/*
 * Binds visit summary records to list rows showing customer, visit type, visitor, start time and
 * content, and passes row taps to an optional OnCallBack. The status field, set from outside,
 * picks the icon drawn on every row bound after it changes.
 */
package com.evdatix.qtt.ui.adapter.homepage.call_on

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.ItemCallOnListNewBinding
import com.evdatix.qtt.mvvm.model.call_on.CallOnListEntity
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.CallOnListFragment

/**
 * 客户-拜访列表适配器
 */
class CallOnListAdapter(mContext: Context, list: List<CallOnListEntity>) :
    BaseVBRVAdapter<CallOnListEntity, ItemCallOnListNewBinding>(mContext, list as MutableList<CallOnListEntity>) {

    /**
     * "1" selects the ic_client_list_icon drawable and any other value selects the no_selected
     * drawable; already-bound rows keep their icon until they are bound again.
     */
    var status: String = "1"

    private var onCallBack: OnCallBack? = null

    override fun getViewBinding(parent: ViewGroup, viewType: Int):ItemCallOnListNewBinding {
        return ItemCallOnListNewBinding.inflate(LayoutInflater.from(mContext),parent,false)
    }

    override fun convert(vh: BaseVBRVVH<ItemCallOnListNewBinding>, position: Int, data: CallOnListEntity) {
        vh.vb.tvClientName.text = data.customer?.customerName
        val visitTypeName = CallOnListFragment.mapCallOnType[data.visitType]
        // A visitType with no entry in mapCallOnType, or an empty name, shows blank text.
        if (visitTypeName.isNullOrEmpty()) {
            vh.vb.tvType.text = ""
        }else {
            vh.vb.tvType.text = visitTypeName
        }
        vh.vb.tvBaiFangRen.text = data.user?.name
        if ("1" == status) {
            vh.vb.ivIcon.setImageResource(R.drawable.ic_client_list_icon)
        } else {
            vh.vb.ivIcon.setImageResource(R.drawable.ic_client_list_icon_no_selected)
        }
        vh.vb.tvCreateDate.text = data.startTime
        vh.vb.tvContent.text = data.visitSituactionContent

        // The listener captures the position from bind time, and a null callback makes taps do
        // nothing.
        vh.vb.llMain.setOnClickListener {
            onCallBack?.onItemClick(position,data)
        }
    }

    interface OnCallBack {
        fun onItemClick(position: Int, data:CallOnListEntity)

    }

    fun getOnCallBack(): OnCallBack? {
        return onCallBack
    }

    fun setOnCallBack(onCallBack: OnCallBack?) {
        this.onCallBack = onCallBack
    }
}
