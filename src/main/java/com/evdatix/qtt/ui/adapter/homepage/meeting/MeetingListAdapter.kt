/*
 * Binds the user's meetings in a RecyclerView, one layout per row, and passes a tapped meeting to
 * the onClick lambda given at construction. The top-level meetingStatus turns an approval code
 * into display text.
 */
package com.evdatix.qtt.ui.adapter.homepage.meeting

import android.content.Context
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.meeting.MeetingListEntity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

/** My meetings: title, state, time and room; a tap hands the meeting on. */
class MeetingListAdapter(mContext: Context, list: List<MeetingListEntity>, private val onClick: (MeetingListEntity) -> Unit) :
    BaseRVAdapter<MeetingListEntity>(mContext, list) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_meeting_list

    override fun convert(vh: BaseRVVH, position: Int, data: MeetingListEntity) {
        vh.getView<TextView>(R.id.tv_item_meeting_list_title).text = data.title
        // Unknown codes are shown as they arrive; null shows nothing.
        vh.getView<TextView>(R.id.tv_item_meeting_list_status).text = meetingStatus(data.status)
        // A missing start or end time becomes an empty string, leaving only the separator.
        vh.getView<TextView>(R.id.tv_item_meeting_list_time).text = "时间：${data.startTime.orEmpty()} ~ ${data.endTime.orEmpty()}"
        // A null meeting room gives two empty parts instead of failing.
        vh.getView<TextView>(R.id.tv_item_meeting_list_room).text = "地点：${data.meetingRoom?.name.orEmpty()} ${data.meetingRoom?.address.orEmpty()}"
        // Set on every bind so the handler carries this row's meeting.
        vh.mConvertView.setOnClickListener { onClick(data) }
    }
}

/** The meeting's approval state: 0 waiting, 1 approved, 2 rejected. */
fun meetingStatus(status: String?) = when (status) {
    "0" -> "待审批"
    "1" -> "已通过"
    "2" -> "已驳回"
    else -> status.orEmpty()
}
