package com.evdatix.qtt.mvp.model.entity

/** One day cell of the attendance calendar; date is yyyy-MM-dd. */
data class CalendarModel(
    val dayNumText: String,
    val isTheSameMonth: Boolean,
    val date: String,
    val isToday: Boolean = false,
    val isFuture: Boolean = false
)
