package com.evdatix.qtt.mvp.model.entity

/** One work log entry. */
data class LogModel(
    val employeeName: String? = null,
    val worklog: String? = null,
    val tomorrowPlan: String? = null,
    val comprehend: String? = null,
    val createDate: String? = null
)
