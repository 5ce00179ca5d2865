package com.evdatix.qtt.mvvm.model.network_disk

/** One transfer row, copied from its NetWorkDiskLocationEntity. */
data class NetWorkDiskTransmitEntity(
    val id: String,
    val name: String?,
    val size: String?,
    val type: String?,
    val transmitType: String?,
    val transmitState: String?,
    val downloadUrl: String?,
    val uploadPath: String?,
    val uploadFolderId: String?,
    var progress: Int
)
