package com.evdatix.qtt.mvp.model.entity

/** The previous day's log, offered when writing a new one. */
data class LogYesterDayModel(val worklog: String? = null, val tomorrowPlan: String? = null, val comprehend: String? = null)
