package com.evdatix.qtt.mvp.model.entity.kaoshi

/** An exam paper. examStatus "0" not started, "1" running; limitTime "0" means no time limit. */
data class Paper(
    val id: String? = null,
    val isOpen: Boolean = false,
    val startTime: String? = null,
    val endTime: String? = null,
    val limitTime: String? = null,
    val examStatus: String? = null
)
