package com.evdatix.qtt.mvvm.model.call_on

import com.evdatix.qtt.mvvm.model.client.ClientDetailEntity
import com.evdatix.qtt.mvvm.model.project.ProjectWeiHuRenEntity

/** One visit of the visit list; user is the visitor. */
data class CallOnListEntity(
    val id: String? = null,
    val customer: ClientDetailEntity.Customer? = null,
    val user: ProjectWeiHuRenEntity? = null,
    val visitType: String? = null,
    val startTime: String? = null,
    val visitSituactionContent: String? = null
)
