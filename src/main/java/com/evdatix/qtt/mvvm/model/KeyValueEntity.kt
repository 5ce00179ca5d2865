package com.evdatix.qtt.mvvm.model

/** One label/value row of a detail list. */
data class KeyValueEntity(val key: String, val value: String)
