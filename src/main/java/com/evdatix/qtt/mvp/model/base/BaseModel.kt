package com.evdatix.qtt.mvp.model.base

/**
 * Envelope of every MVP response: BaseObserver reports success only for code 200 with success true.
 */
open class BaseModel {
    var code: Int = 0
    var success: Boolean = false
    var msg: String? = null
}
