/*
 * Binds each LogModel to a log-list row, filling in the author name, the work log, tomorrow's
 * plan, the comprehend text and the submission date. The author line appears only when filterState
 * is non-zero.
 */
package com.evdatix.qtt.ui.adapter.my

import android.content.Context
import android.view.View
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.LogModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

/**
 * @Description : 日志-日志列表
 */
class LogInfoAdapter(mContext: Context, list: MutableList<LogModel>) :
    BaseRVAdapter<LogModel>(mContext, list) {
    // 为 0 时不显示日志人员信息
    var filterState=0

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_log_info
    }


    override fun convert(vh: BaseRVVH, position: Int, data: LogModel) {
        val tvLogStaff = vh.getView(R.id.tv_item_log_info_userInfo) as TextView
        val tvContentResult= vh.getView(R.id.tv_item_log_info_content_result) as TextView
        val tvContentPlan= vh.getView(R.id.tv_item_log_info_content_plan) as TextView
        val tvContentGanWu= vh.getView(R.id.tv_item_log_info_content_ganWu) as TextView
        val tvUpdateDate= vh.getView(R.id.tv_item_log_info_updateDate) as TextView

        // Any value other than 0 shows the staff name. The name text is set either way, so
        // switching the state needs only a rebind.
        tvLogStaff.visibility= if(filterState==0) View.GONE else View.VISIBLE
        tvLogStaff.text=data.employeeName
        tvContentResult.text= data.worklog
        tvContentPlan.text= data.tomorrowPlan
        tvContentGanWu.text= data.comprehend
        // The date is shown after a fixed label, exactly as createDate holds it, with no
        // formatting.
        tvUpdateDate.text= "提交日期："+data.createDate

    }

}
