package com.evdatix.qtt.mvvm.model.circle

/** A person mentioned in a post. */
data class Reminds(val id: String, val name: String)
