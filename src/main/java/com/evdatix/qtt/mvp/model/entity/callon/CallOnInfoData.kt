/*
 * A visit record that is passed between screens as a Parcelable. Through JsonParcelable, the whole
 * record is written as a single Gson JSON string and read back by the CREATOR companion. The
 * nested customer, contact and project travel inside that string.
 */
package com.evdatix.qtt.mvp.model.entity.callon

import com.evdatix.qtt.mvp.model.entity.ClientInfoModel
import com.evdatix.qtt.mvp.model.entity.ClientProjectModel
import com.evdatix.qtt.mvp.model.entity.JsonParcelable

/** A visit as shown by the older detail screen; the record fields are filled in afterwards. */
data class CallOnInfoData(
    val id: String? = null,
    val customer: ClientInfoModel.Customer = ClientInfoModel.Customer(),
    val contact: ClientInfoModel.Contact? = null,
    val project: ClientProjectModel? = null,
    val visitType: String? = null,
    val startTime: String = "",
    val endTime: String = "",
    val visitSituactionContent: String = "",
    val remindTime: String? = null,
    val writeTime: String? = null,
    var status: String? = null,
    var feedbackOpinion: String? = null,
    var nextPlan: String? = null,
    var actionAddr: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
) : JsonParcelable() {
    /**
     * Android finds this as the static CREATOR field. It parses the JSON string back into a
     * CallOnInfoData.
     */
    companion object CREATOR : JsonParcelable.Creator<CallOnInfoData>(CallOnInfoData::class.java)
}
