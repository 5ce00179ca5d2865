package com.evdatix.qtt.mvp.model.entity

import com.evdatix.qtt.mvp.model.base.BaseModel

/** baseUrl prefixes the contacts' photoUrl. */
data class ClientInfoDetailsModel(val baseUrl: String, val data: ClientInfoModel) : BaseModel()
