package com.evdatix.qtt.mvvm.model.card_bag

/** A saved bank card; the fields are those the edit screen saves, homePage being the photo. */
data class BankCardEntity(
    val id: String? = null,
    val homePage: String? = null,
    val name: String? = null,
    val bankName: String? = null,
    val number: String? = null
)
