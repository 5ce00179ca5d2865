package com.evdatix.qtt.mvp.model.entity.meeting

/**
 * A meeting with its attendees (personnelList: user, signStatus "0" not signed) and the readers
 * of its minutes (readerList: reader, status "0" not read).
 */
data class MeetingDetailData(
    val id: String? = null,
    val title: String? = null,
    val meetingRoom: MeetingListModel.MeetingRoom? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val status: String? = null,
    val personnelList: MutableList<PersonnelListData> = mutableListOf(),
    val readerList: MutableList<PersonnelListData> = mutableListOf()
) {
    data class PersonnelListData(
        val user: Person = Person(),
        val reader: Person = Person(),
        val signStatus: String = "",
        val status: String = "",
        val workStatus: String? = null
    )

    data class Person(val name: String = "", val photo: String = "", val imId: String = "")
}
