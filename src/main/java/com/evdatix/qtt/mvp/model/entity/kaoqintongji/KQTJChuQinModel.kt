package com.evdatix.qtt.mvp.model.entity.kaoqintongji

/** The user's attendance of one month: days to work and days worked. */
data class KQTJChuQinModel(val shouldDays: Int = 0, val actualDays: Int = 0)
