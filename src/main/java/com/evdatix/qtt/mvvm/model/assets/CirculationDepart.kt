/*
 * Read-only department entry; name is the only nullable field and defaults to null.
 */
package com.evdatix.qtt.mvvm.model.assets

class CirculationDepart(
    val disabled: Boolean,
    val id: String,
    val sort: Long,
    val type: String,
    val parentId: String,
    val name: String? = null
)
