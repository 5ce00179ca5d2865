package com.evdatix.qtt.mvp.model.entity

/** Today's punches. A null or empty state means that punch has not been made. */
data class DaKaInfoModel(
    val signInState: String? = null,
    val signInDate: String? = null,
    val signInAddress: String? = null,
    val signOutState: String? = null,
    val signOutDate: String? = null,
    val signOutAddress: String? = null,
    val signOutStateMorning: String? = null,
    val signOutDateMorning: String? = null,
    val signOutAddressMorning: String? = null,
    val signInStateAfternoon: String? = null,
    val signInDateAfternoon: String? = null,
    val signInAddressAfternoon: String? = null
)
