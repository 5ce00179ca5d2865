package com.evdatix.qtt.mvp.model.entity.kaoshi

/** One exam of the user: whetherExam "1" when taken, readStatus "1" when marked. */
data class KaoShiListModel(
    val id: String? = null,
    val paperName: String? = null,
    val paper: Paper = Paper(),
    val readStatus: String? = null,
    val whetherExam: String? = null,
    val subjectiveScore: Int = 0,
    val objectivesScore: Int = 0
)
