/*
 * Immutable record of a named set with morning and afternoon string values.
 */
package com.evdatix.qtt.mvvm.model.daka

class HrSignSet(
    val setName: String,
    val setAfternoon: String,
    val id: String,
    val setMorning: String
)
