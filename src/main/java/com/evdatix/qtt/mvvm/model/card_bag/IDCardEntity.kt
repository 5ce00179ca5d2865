package com.evdatix.qtt.mvvm.model.card_bag

/** A saved ID card; the fields are those the edit screen saves, homePage/reverseSide being photos. */
data class IDCardEntity(
    val id: String? = null,
    val homePage: String? = null,
    val reverseSide: String? = null,
    val name: String? = null,
    val number: String? = null,
    val birthday: String? = null,
    val address: String? = null,
    val visaOffice: String? = null,
    val expiryDate: String? = null
)
