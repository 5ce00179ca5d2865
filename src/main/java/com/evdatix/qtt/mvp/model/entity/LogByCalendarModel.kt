package com.evdatix.qtt.mvp.model.entity

/**
 * One day cell of the log calendar; date is yyyy-MM-dd. canItem marks the days after today,
 * which is what isFuture reports.
 */
data class LogByCalendarModel(
    val dayNumText: String,
    val isTheSameMonth: Boolean,
    val date: String,
    val isToday: Boolean = false,
    val canItem: Boolean = false
) {
    val isFuture get() = canItem
}
