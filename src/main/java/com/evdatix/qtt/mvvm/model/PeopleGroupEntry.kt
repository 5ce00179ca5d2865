/*
 * Wraps a single untyped page map in a BaseEntity subclass.
 */
package com.evdatix.qtt.mvvm.model

import com.evdatix.qtt.mvvm._base.BaseEntity

data class PeopleGroupEntry(
    val page: Map<String, Any>
) : BaseEntity()
