package com.evdatix.qtt.mvvm.model.client

import com.evdatix.qtt.mvp.model.entity.JsonParcelable

/** A client with its contacts, as loaded for the detail screen and posted by the editor. */
data class ClientDetailEntity(val customer: Customer, val contacts: MutableList<Contact>) : JsonParcelable() {
    /** Jingdu is the longitude, Weidu the latitude. */
    data class Customer(
        val id: String,
        val customerName: String?,
        val customerAddr: String?,
        val customerAddrJingdu: String?,
        val customerAddrWeidu: String?,
        val customerProvince: String?,
        val customerCity: String?,
        val customerTypeId: String?,
        val customerTypeName: String?,
        val customerLeave: String?,
        val customerCharacter: String?,
        val bedsNumber: String?,
        val remark: String?,
        val trade: String?,
        val businessSource: String?,
        val partnersName: String?,
        val isIntention: String?,
        val createBy: CreateBy?,
        val createDate: String?,
        val ojurisdiction: Ojurisdiction? = null
    ) {
        data class CreateBy(val id: String?, val name: String?, val no: String?, val photo: String?)

        /** The user's rights on the client: flags are "1" for yes; opCustomer starts with the edit flag. */
        data class Ojurisdiction(val isAlways: String?, val opCustomer: String?, val mvis: String?, val mcus: String?)
    }

    /** Tel and email hold comma-joined values; listPhone and listEmail are their rows while editing. */
    data class Contact(
        val id: String = "",
        var photoUrl: String? = null,
        var customerContactName: String? = null,
        var customerContactPosition: String? = null,
        var customerContactTel: String = "",
        var customerContactEmail: String = ""
    ) {
        var listPhone = mutableListOf<String>()
        var listEmail = mutableListOf<String>()
    }

    companion object CREATOR : JsonParcelable.Creator<ClientDetailEntity>(ClientDetailEntity::class.java)
}
