package com.evdatix.qtt.mvvm.model.card_bag

/** A saved driving licence; the fields are those the edit screen saves (six is the sex). */
data class DrivingCardEntity(
    val id: String? = null,
    val homePage: String? = null,
    val number: String? = null,
    val name: String? = null,
    val six: String? = null,
    val nationality: String? = null,
    val address: String? = null,
    val birthday: String? = null,
    val firstHave: String? = null,
    val drivingCar: String? = null,
    val inDate: String? = null
)
