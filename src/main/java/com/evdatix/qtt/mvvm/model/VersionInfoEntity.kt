/*
 * Immutable record of one version entry; versionNumber is the only Int field, while forceUpdate
 * and every date are plain strings.
 */
package com.evdatix.qtt.mvvm.model

data class VersionInfoEntity(
        val id: String,
        val apkurl: String,
        val versionId: String,
        val versionNote: String,
        val versionNumber: Int,
        val forceUpdate: String,
        val appType: String,
        val sysType: String,
        val updateDate: String,
        val createDate: String
)
