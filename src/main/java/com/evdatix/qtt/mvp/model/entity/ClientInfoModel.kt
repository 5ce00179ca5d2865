package com.evdatix.qtt.mvp.model.entity

/** A client with its contacts, as loaded for and posted by the older client editor. */
data class ClientInfoModel(val customer: Customer, val contacts: MutableList<Contact>) {
    data class Customer(
        val id: String = "",
        val customerName: String? = null,
        val customerAddr: String? = null,
        val customerAddrJingdu: String? = null,
        val customerAddrWeidu: String? = null,
        val customerProvince: String? = null,
        val customerCity: String? = null,
        val customerTypeId: String? = null,
        val customerTypeName: String? = null,
        val customerLeave: String? = null,
        val customerCharacter: String? = null,
        val bedsNumber: String? = null,
        val remark: String? = null
    )

    /** Tel and email hold comma-joined values. id is empty for a contact not saved yet. */
    data class Contact(
        val photoUrl: String? = null,
        val customerContactName: String? = null,
        val customerContactTel: String = "",
        val customerContactEmail: String? = null,
        val customerContactPosition: String? = null
    ) : JsonParcelable() {
        var id = ""

        companion object CREATOR : JsonParcelable.Creator<Contact>(Contact::class.java)
    }
}
