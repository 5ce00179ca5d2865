package com.evdatix.qtt.mvp.model.entity

import com.evdatix.qtt.mvp.model.base.BaseModel

/** Login answer: the token every later request sends, and the IM id and signature. */
data class LoginModel(
    val token: String? = null,
    val imId: String? = null,
    val sign: String? = null,
    val open: Boolean = false,
    val oldLoginIp: String? = null,
    val oldLoginDate: String? = null
) : BaseModel()
