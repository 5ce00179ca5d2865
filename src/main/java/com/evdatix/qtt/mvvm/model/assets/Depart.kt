/*
 * Department record whose name and id can be reassigned; name may be omitted at construction.
 */
package com.evdatix.qtt.mvvm.model.assets

class Depart(
    var name: String = "",
    val disabled: Boolean,
    var id: String,
    val sort: Long,
    val type: String,
    val parentID: String
)
