package com.evdatix.qtt.mvp.model.entity

import com.evdatix.qtt.mvvm._base.BaseEntity

/** Face-login answer: LoginModel's fields plus the account and password to save. */
data class FaceLoginModel(
    val token: String? = null,
    val imId: String? = null,
    val sign: String? = null,
    val no: String? = null,
    val password: String? = null,
    val open: Boolean = false,
    val oldLoginIp: String? = null,
    val oldLoginDate: String? = null
) : BaseEntity()
