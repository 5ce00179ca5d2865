package com.evdatix.qtt.mvvm.model.call_on

/** JSON body of a new visit plan; remindTime in minutes, status "1" for a plan. */
data class CallOnSaveParamEntity(
    val customerNumber: String,
    val contactNumber: String,
    val projectId: String,
    val visitType: String,
    val startTime: String,
    val endTime: String,
    val visitSituactionContent: String,
    val remindTime: String,
    val status: String
)
