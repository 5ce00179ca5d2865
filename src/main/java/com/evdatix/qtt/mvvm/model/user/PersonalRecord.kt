package com.evdatix.qtt.mvvm.model.user

/** The staff record: date is the joining date. */
data class PersonalRecord(val date: String?, val id: String?, val name: String?, val office: Office) {
    data class Office(val name: String?)
}
