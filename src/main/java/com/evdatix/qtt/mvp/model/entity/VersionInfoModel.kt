package com.evdatix.qtt.mvp.model.entity

/** forceUpdate "1" makes the update mandatory. */
data class VersionInfoModel(
    val versionNumber: Int = 0,
    val versionId: String? = null,
    val versionNote: String? = null,
    val apkurl: String? = null,
    val forceUpdate: String? = null
)
