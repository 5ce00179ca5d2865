package com.evdatix.qtt.mvp.model.entity

/** A "my" tab menu row; the three vars are filled on the phone for display. */
data class MenuInfoModel(
    val name: String = "",
    val imgUrl: String? = null,
    val appMark: String? = null,
    val menuInType: String? = null,
    val urlAddress: String? = null
) {
    var versionNumber: String? = null
    var cacheSize: String? = null
    var messageCount: Int = 0
}
