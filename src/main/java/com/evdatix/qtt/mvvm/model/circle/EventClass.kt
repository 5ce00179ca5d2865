package com.evdatix.qtt.mvvm.model.circle

/** EventBus message of the circle screens; type "1" asks the lists to reload. */
data class EventClass(val type: String)
