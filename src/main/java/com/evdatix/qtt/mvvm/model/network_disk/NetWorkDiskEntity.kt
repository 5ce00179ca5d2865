package com.evdatix.qtt.mvvm.model.network_disk

import com.evdatix.qtt.mvp.model.entity.JsonParcelable

/** A network-disk node: value is its name, type "folder" for a folder, data its children. */
data class NetWorkDiskEntity(
    val id: String = "",
    val pId: String? = null,
    val value: String = "",
    val type: String? = null,
    val size: String? = null,
    val data: MutableList<NetWorkDiskEntity> = mutableListOf()
) : JsonParcelable() {
    companion object CREATOR : JsonParcelable.Creator<NetWorkDiskEntity>(NetWorkDiskEntity::class.java)
}
