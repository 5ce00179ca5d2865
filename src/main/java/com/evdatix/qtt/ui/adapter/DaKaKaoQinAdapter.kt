/*
 * Binds each leave record's start and end times into one "start~end" line in a RecyclerView row.
 */
package com.evdatix.qtt.ui.adapter

import android.content.Context
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.DaKaFindLeaveDataModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

class DaKaKaoQinAdapter(mContext: Context, list: List<DaKaFindLeaveDataModel>) :
    BaseRVAdapter<DaKaFindLeaveDataModel>(mContext, list) {


    override fun convert(vh: BaseRVVH, position: Int, data: DaKaFindLeaveDataModel) {
        val tvDaKaQingJiaHintTime_rv = vh.getView<TextView>(R.id.tvDaKaQingJiaHintTime_rv)

        //去掉末尾的秒，没有时间时显示空格
        val startTime = data.startTime?.dropLast(3) ?: " "
        val endTime = data.endTime?.dropLast(3) ?: " "
        tvDaKaQingJiaHintTime_rv.text = "$startTime~$endTime"
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_qingjia_content
    }
}
