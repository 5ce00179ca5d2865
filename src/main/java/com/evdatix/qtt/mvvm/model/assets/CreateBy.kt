/*
 * Record of a creating user; name defaults to null, and only id can be reassigned.
 */
package com.evdatix.qtt.mvvm.model.assets

class CreateBy(
    val name: String? = null,
    val admin: Boolean,
    var id: String,
    val roleNames: String
)
