/*
 * Binds each visit-detail record to a row that shows the customer name, a link to the customer, a
 * nested list of basic visit fields and, when status is "2", a second nested list of 补录 fields.
 * convert turns the record's nullable fields into KeyValueModel pairs through notNullSetData and
 * hands each list to a new CallOnDetailsAdapter. The customer link opens ClientDetailActivity with
 * the customer id. Tapping the 拜访地址 row opens SelectLocationActivity with the parsed coordinates.
 * Both click handlers read local values that convert fills in before they can fire.
 */
package com.evdatix.qtt.ui.adapter.homepage.call_on

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.evdatix.qtt.databinding.ItemCallOnDetailsListBinding
import com.evdatix.qtt.mvp.model.entity.KeyValueModel
import com.evdatix.qtt.mvvm.model.call_on.CallOnDetailEntity
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH
import com.evdatix.qtt.ui.activity.home.xiaoguan.client.ClientDetailActivity
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.CallOnListFragment
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible

/**
 * 拜访详情列表适配器
 * */
class CallOnDetailsListAdapter(mContext: Context, list: List<CallOnDetailEntity>): BaseVBRVAdapter<CallOnDetailEntity, ItemCallOnDetailsListBinding>(mContext, list as MutableList<CallOnDetailEntity>)  {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemCallOnDetailsListBinding {
        return ItemCallOnDetailsListBinding.inflate(LayoutInflater.from(mContext),parent,false)
    }

    override fun convert(
        vh: BaseVBRVVH<ItemCallOnDetailsListBinding>,
        position: Int,
        data: CallOnDetailEntity
    ) {
        // Rows are rebound, so the name is cleared and the link hidden first; otherwise a record
        // without a customer would show the previous record's values.
        var clientId = ""
        vh.vb.tvClientName.text = ""
        vh.vb.llShowClient.gone()
        data.customer?.let { customer ->
            vh.vb.tvClientName.text = customer.customerName
            if (!customer.id.isNullOrEmpty()) {
                // The click handler below captures clientId, and the link is shown only when the
                // id is non-empty, so the handler never sends an empty id.
                clientId = customer.id!!
                vh.vb.llShowClient.visible()
            }
        }

        vh.vb.tvShowClient.setOnClickListener {//查看客户
            val intent = Intent(mContext, ClientDetailActivity::class.java)
            intent.putExtra(IntentKey.dataId,clientId)
            mContext.startActivity(intent)
        }

        val list = arrayListOf<KeyValueModel>()
        notNullSetData(list,"联系人",data.contact?.customerContactName)
        notNullSetData(list,"关联项目",data.project?.projectName)
        // A visitType missing from the map yields null, so no 拜访类型 row is added.
        notNullSetData(list,"拜访类型",CallOnListFragment.mapCallOnType[data.visitType])
        notNullSetData(list,"拜访人",data.user?.name)
        notNullSetData(list,"开始时间",data.startTime)
        notNullSetData(list,"结束时间",data.endTime)
        // remindTime must be all digits to be shown; it is read as minutes and cut down by integer
        // division, e.g. 45 gives 45分钟前, 90 gives 1小时前 and 3000 gives 3000/24/60 = 2天前.
        data.remindTime?.let {
            if (Tools.isDigit(it)) {
                val remindMinutes = it.toInt()
                list.add(when {
                    remindMinutes < 60 ->  KeyValueModel("提醒时间","${remindMinutes}分钟前")//小于1小时
                    remindMinutes < 60*24 -> KeyValueModel("提醒时间","${remindMinutes/60}小时前")//大于一小时，小于1天
                    else -> KeyValueModel("提醒时间","${remindMinutes/24/60}天前")//大于1天
                })
            }
        }
        notNullSetData(list,"拜访内容",data.visitSituactionContent)
        val adapter = CallOnDetailsAdapter(mContext,list)
        vh.vb.rvBaseInfo.layoutManager = LinearLayoutManager(mContext)
        vh.vb.rvBaseInfo.adapter = adapter

        //补录信息
        if ("2" == data.status) {
            // The coordinates are filled in only when actionAddr is non-null, so without an
            // address they stay 0.0 and tapping the address row does nothing.
            vh.vb.rvBuLuInfo.visible()
            val buLuList = arrayListOf<KeyValueModel>()
            notNullSetData(buLuList, "补录时间", data.writeTime)
            var locationName = ""
            var locationLatitude = 0.0
            var locationLongitude = 0.0
            data.actionAddr?.let {
                locationName = it
                data.latitude?.let {
                    locationLatitude = if (!TextUtils.isEmpty(data.latitude)) it.toDouble() else 0.0//纬度
                }
                data.longitude?.let {
                    locationLongitude = if (!TextUtils.isEmpty(data.longitude)) it.toDouble() else 0.0//经度
                }
            }

            notNullSetData(buLuList, "拜访地址", data.actionAddr)
            notNullSetData(buLuList, "反馈内容", data.feedbackOpinion)
            notNullSetData(buLuList, "下步计划", data.nextPlan)

            // The nested list gets its own adapter and layout manager each time the row is bound.
            val buLuAdapter = CallOnDetailsAdapter(mContext,buLuList)
            vh.vb.rvBuLuInfo.layoutManager = LinearLayoutManager(mContext)
            vh.vb.rvBuLuInfo.adapter = buLuAdapter
            buLuAdapter.onItemClickListener = object : CallOnDetailsAdapter.OnItemClickListener{
                override fun onItemClick(position: Int, data: KeyValueModel) {
                    if ("拜访地址" == data.key) {
                        // 0.0 marks a coordinate that is missing or blank, so a tap opens the map
                        // only when both latitude and longitude were parsed to non-zero values.
                        if (locationLatitude != 0.0 && locationLongitude != 0.0) {
                            val intent = Intent(mContext, SelectLocationActivity::class.java)
                            intent.putExtra(IntentKey.locationLatitude,locationLatitude)
                            intent.putExtra(IntentKey.locationLongitude,locationLongitude)
                            intent.putExtra(IntentKey.locationName,"[位置]\n$locationName")
                            mContext.startActivity(intent)
                        }
                    }
                }
            }
        } else {
            vh.vb.rvBuLuInfo.gone()
        }
    }

    /**
     * Only null values are skipped, so an empty string still adds a row with a blank value.
     */
    private fun notNullSetData(list:MutableList<KeyValueModel>,key:String,value:String?) {
        value?.let { list.add(KeyValueModel(key, it)) }
    }
}
