/*
 * Immutable holder pairing an id with role identifiers, role names and an admin flag.
 */
package com.evdatix.qtt.mvvm.model.daka

class AteBy(
    val roleIDS: String,
    val roleIDList: List<Any>,
    val admin: Boolean,
    val id: String,
    val roleNames: String
)
