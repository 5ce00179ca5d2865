package com.evdatix.qtt.mvvm._base

/**
 * Envelope of every coroutine (MVVM) response: BaseViewModel.request passes it on only for code 200
 * with success true.
 */
open class BaseEntity {
    var code: Int = 0
    var success: Boolean = false
    var msg: String? = null
    /** Address of an uploaded file (upload calls). */
    var url: String? = null
    /** Thumbnail address of an uploaded video. */
    var photourl: String? = null
}
