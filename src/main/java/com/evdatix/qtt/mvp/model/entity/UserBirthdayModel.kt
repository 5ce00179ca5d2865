/*
 * Holds three non-null strings, compared and copied by value as a data class.
 */
package com.evdatix.qtt.mvp.model.entity

data class UserBirthdayModel(
    val id: String,
    val imId: String,
    val name: String
)
