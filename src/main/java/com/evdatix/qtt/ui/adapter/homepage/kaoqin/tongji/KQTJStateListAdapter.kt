/*
 * Turns each record into one multi-line text. State 6 becomes leave details, state 7 an outing,
 * and any other state the list of punch times with their addresses. Every time passes through
 * time(), which trims it to the time of day when timeType is 0, and approval codes pass through
 * approve().
 */
package com.evdatix.qtt.ui.adapter.homepage.kaoqin.tongji

import android.content.Context
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJStatePersonModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

/**
 * The records behind one sign state: punches (states 2, 4, 5), leave (6) or business trip (7).
 * timeType 0 shows times of day only, otherwise (a month) full dates.
 */
class KQTJStateListAdapter(mContext: Context, list: List<KQTJStatePersonModel>) :
    BaseRVAdapter<KQTJStatePersonModel>(mContext, list) {

    var timeType = 0

    override fun getLayoutId(viewType: Int): Int = R.layout.item_kqtj_state_list

    override fun convert(vh: BaseRVVH, position: Int, data: KQTJStatePersonModel) {
        // For punch records the six slots keep this fixed order. Slots with no time are dropped
        // and the rest are joined one per line. If none remain, data.num is shown, or the
        // no-record text when that is null.
        vh.getView<TextView>(R.id.tv_item_kqtj_state_list_content).text = when (data.state) {
            "6" -> "请假类型：${data.leaveType.orEmpty()}  ${data.totalDays.orEmpty()}天\n" +
                    "时间：${time(data.startTime)} ~ ${time(data.endTime)}\n" +
                    "事由：${data.leaveReason.orEmpty()}  ${approve(data.approveStatus)}"
            "7" -> "外出类型：${data.businessType.orEmpty()}\n" +
                    "出发：${time(data.startOffTime)}  ${data.startOffAddress.orEmpty()}\n" +
                    "目的地：${data.bourn.orEmpty()}  事由：${data.businessReason.orEmpty()}  ${approve(data.approveStatus)}"
            else -> listOf(
                "上班" to (data.signInDate to data.signInAddress),
                "上午下班" to (data.signOutDateMorning to data.signOutAddressMorning),
                "上午上班" to (data.signInDateMorning to data.signInAddressMorning),
                "下午上班" to (data.signInDateAfternoon to data.signInAddressAfternoon),
                "下午下班" to (data.signOutDateAfternoon to data.signOutAddressAfternoon),
                "下班" to (data.signOutDate to data.signOutAddress)
            ).filter { !it.second.first.isNullOrEmpty() }
                .joinToString("\n") { "${it.first}：${time(it.second.first)}  ${it.second.second.orEmpty()}" }
                .ifEmpty { data.num ?: "无打卡记录" }
        }
    }

    /**
     * Null or empty gives an empty string. With timeType 0, a value shaped yyyy-MM-dd HH:mm:ss
     * loses its first 11 characters (the date and the space) and shows as HH:mm:ss. Values of 11
     * characters or fewer, and every value in month mode, are shown whole.
     */
    private fun time(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        return if (timeType == 0 && date.length > 11) date.substring(11) else date
    }

    /**
     * Codes 0, 1 and 2 give in-review, approved and rejected text. Null or any other code gives an
     * empty string, so no approval text appears.
     */
    private fun approve(status: String?) = when (status) {
        "0" -> "审批中"
        "1" -> "已通过"
        "2" -> "已驳回"
        else -> ""
    }
}
