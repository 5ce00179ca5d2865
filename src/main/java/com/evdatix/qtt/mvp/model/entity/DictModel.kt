package com.evdatix.qtt.mvp.model.entity

/** Sent with dictType set to ask for a dictionary; the rows come back with label and value. */
data class DictModel(val dictType: DictType? = null, val label: String = "", val value: String = "") {
    data class DictType(val dictType: String? = null, val dictCode: String? = null)
}
