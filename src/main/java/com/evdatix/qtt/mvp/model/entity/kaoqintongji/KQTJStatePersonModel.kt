package com.evdatix.qtt.mvp.model.entity.kaoqintongji

/**
 * One person under a sign state, with the punches (states 2, 4, 5), leave (6) or business trip (7)
 * behind it. detailStateList holds the per-day rows shown when the person is expanded.
 */
data class KQTJStatePersonModel(val userPhoto: String? = null, val name: String? = null, val deptName: String? = null) {
    var id = ""
    var state: String? = null
    var num: String? = null
    var count = 0
    var detailStateList: MutableList<KQTJStatePersonModel> = mutableListOf()
    var signInDate: String? = null
    var signInAddress: String? = null
    var signOutDate: String? = null
    var signOutAddress: String? = null
    var signInDateMorning: String? = null
    var signInAddressMorning: String? = null
    var signOutDateMorning: String? = null
    var signOutAddressMorning: String? = null
    var signInDateAfternoon: String? = null
    var signInAddressAfternoon: String? = null
    var signOutDateAfternoon: String? = null
    var signOutAddressAfternoon: String? = null
    var leaveType: String? = null
    var totalDays: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var leaveReason: String? = null
    var approveStatus: String? = null
    var businessType: String? = null
    var startOffTime: String? = null
    var startOffAddress: String? = null
    var bourn: String? = null
    var businessReason: String? = null
}
