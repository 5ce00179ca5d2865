package com.evdatix.qtt.mvvm.model.project

import com.evdatix.qtt.mvvm.model.client.ClientDetailEntity

/** One project maintenance of the list. */
data class ProjectListEntity(
    val id: String? = null,
    val customer: ClientDetailEntity.Customer? = null,
    val defendUser: ProjectWeiHuRenEntity? = null,
    val defendType: String? = null,
    val startTime: String? = null,
    val defendSituactionContent: String? = null
)
