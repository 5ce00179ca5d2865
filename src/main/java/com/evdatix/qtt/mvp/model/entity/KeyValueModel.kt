package com.evdatix.qtt.mvp.model.entity

/** One label/value row of a detail list. */
data class KeyValueModel(val key: String, val value: String)
