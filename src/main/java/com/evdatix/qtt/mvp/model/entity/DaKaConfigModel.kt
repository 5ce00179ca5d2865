/*
 * Holds one configuration record, mostly as strings, with nowDate as a Long and punchInTimes as an
 * Int.
 */
package com.evdatix.qtt.mvp.model.entity

/**
 * As a data class, equals, hashCode and copy use every field. Only isGoOut has a default, and it
 * and the three text fields are the only mutable ones.
 */
data class DaKaConfigModel(
    val address: String,
    val addressRange: String,
    val empId: String,
    val empName: String,
    val latitude: String,
    val longitude: String,
    val signSetId: String,
    val nowDate: Long,
    val morning: String,
    val punchInTimes: Int,
    val morningIn: String,
    val morningOut: String,
    val afternoonIn: String,
    val afternoonOut: String,
    var isGoOut: String = "1",
    var signInText: String,
    var notSignText: String,
    var signOutText: String,
    val isMonitor: String,
    val latitudeOut: String,
    val longitudeOut: String,
    val addressRangeOut: String,
    val addressOut: String
)
