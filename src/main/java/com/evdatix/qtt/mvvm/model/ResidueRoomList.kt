package com.evdatix.qtt.mvvm.model

import com.evdatix.qtt.mvvm._base.BaseEntity

/** The rooms free in a time span; each map holds "id" and "name". */
data class ResidueRoomList(val residueRoom: List<Map<String, Any>> = listOf()) : BaseEntity()
