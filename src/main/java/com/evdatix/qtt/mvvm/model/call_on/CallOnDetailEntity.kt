package com.evdatix.qtt.mvvm.model.call_on

import com.evdatix.qtt.mvvm.model.client.ClientDetailEntity
import com.evdatix.qtt.mvvm.model.client.ClientProjectEntity
import com.evdatix.qtt.mvvm.model.project.ProjectWeiHuRenEntity

/**
 * A visit with its record. status "1" means the record is still to be filled in, "2" filled in;
 * remindTime is in minutes before the start.
 */
data class CallOnDetailEntity(
    val id: String? = null,
    val customer: ClientDetailEntity.Customer? = null,
    val contact: ClientDetailEntity.Contact? = null,
    val project: ClientProjectEntity? = null,
    val user: ProjectWeiHuRenEntity? = null,
    val visitType: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val remindTime: String? = null,
    val visitSituactionContent: String? = null,
    val writeTime: String? = null,
    var status: String? = null,
    var feedbackOpinion: String? = null,
    var nextPlan: String? = null,
    var actionAddr: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
)
