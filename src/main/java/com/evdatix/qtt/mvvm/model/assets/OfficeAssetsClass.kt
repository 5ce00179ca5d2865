/*
 * Data class for a named entry whose sort order is a Long.
 */
package com.evdatix.qtt.mvvm.model.assets

data class OfficeAssetsClass(val name: String, val id: String, val sort: Long, val parentID: String)
