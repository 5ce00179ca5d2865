/*
 * Every property is nullable and defaults to null, so the entity can still be built when the reply
 * leaves a key out. Customer, contact and project reuse the client types, and defendUser and
 * otherUser reuse ProjectWeiHuRenEntity, the same person type that visits use.
 */
package com.evdatix.qtt.mvvm.model.project

import com.evdatix.qtt.mvvm.model.client.ClientDetailEntity
import com.evdatix.qtt.mvvm.model.client.ClientProjectEntity

/**
 * A project maintenance with its record (status other than "1"), the client's evaluation
 * (satisfaction) and the department assessment (resultsType, qualityType, feedbackOpinion).
 * rutCheckType holds comma-joined check codes.
 */
data class ProjectDetailEntity(
    val id: String? = null,
    val customer: ClientDetailEntity.Customer? = null,
    val contact: ClientDetailEntity.Contact? = null,
    val project: ClientProjectEntity? = null,
    val defendType: String? = null,
    val defendUser: ProjectWeiHuRenEntity? = null,
    val otherUser: ProjectWeiHuRenEntity? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val defendSituactionContent: String? = null,
    val status: String? = null,
    val defendOverTime: String? = null,
    val leaveTime: String? = null,
    val backTime: String? = null,
    val rutCheckType: String? = null,
    val nextDefend: String? = null,
    val actionAddr: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val satisfaction: Satisfaction? = null,
    val resultsType: String? = null,
    val level: String? = null,
    val qualityType: String? = null,
    val feedbackOpinion: String? = null
) {
    /**
     * Groups the client's evaluation; all three values stay as the server's strings and default to
     * null.
     */
    data class Satisfaction(val discuss: String? = null, val overType: String? = null, val satisfactory: String? = null)
}
