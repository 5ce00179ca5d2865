/*
 * A project maintenance record that is passed between screens as a Parcelable. JsonParcelable
 * writes it as a single Gson JSON string, and the CREATOR companion parses that string back into
 * this class. The nested customer, contact, project, users and satisfaction all travel inside that
 * string, so each nested type must remain convertible by Gson.
 */
package com.evdatix.qtt.mvp.model.entity.project

import com.evdatix.qtt.mvp.model.entity.ClientInfoModel
import com.evdatix.qtt.mvp.model.entity.ClientProjectModel
import com.evdatix.qtt.mvp.model.entity.JsonParcelable

/** A project maintenance record as shown by the older screens. */
data class ProjectInfoData(
    val id: String? = null,
    val customer: ClientInfoModel.Customer? = null,
    val contact: ClientInfoModel.Contact? = null,
    val project: ClientProjectModel? = null,
    val defendType: String? = null,
    val defendUser: User? = null,
    val otherUser: User? = null,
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
) : JsonParcelable() {
    data class User(val name: String? = null)
    /**
     * Client satisfaction: discuss defaults to an empty string, while overType and satisfactory
     * may be null.
     */
    data class Satisfaction(val discuss: String = "", val overType: String? = null, val satisfactory: String? = null)

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : JsonParcelable.Creator<ProjectInfoData>(ProjectInfoData::class.java)
}
