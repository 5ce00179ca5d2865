package com.evdatix.qtt.mvp.model.entity.kaoqintongji

/** The state of one day of the user's month; date is yyyy-MM-dd. */
data class KQTJChuQinListModel(val date: String = "", val signState: String? = null)
