package com.evdatix.qtt.mvvm.model.meeting

import com.evdatix.qtt.mvp.model.entity.meeting.MeetingListModel

/** One meeting of the user's meeting list. */
data class MeetingListEntity(
    val id: String? = null,
    val title: String? = null,
    val meetingRoom: MeetingListModel.MeetingRoom? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val status: String? = null
)
