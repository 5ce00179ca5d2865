/*
 * Holds one meeting list entry: id, title, room, and start and end times as strings.
 */
package com.evdatix.qtt.mvp.model.entity.meeting

data class MeetingListModel(
    val id: String,
    val title: String,
    val meetingRoom: MeetingRoom,
    val startTime: String,
    val endTime: String
) {
    /**
     * Names the meeting's room and gives its address.
     */
    data class MeetingRoom(
        val name: String,
        val address: String
    )
}
