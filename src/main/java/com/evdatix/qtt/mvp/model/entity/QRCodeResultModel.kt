package com.evdatix.qtt.mvp.model.entity

/** Content of an app QR code: bsm "qtyt" marks it, businessType says what id refers to. */
data class QRCodeResultModel(val bsm: String? = null, val businessType: String? = null, val id: String? = null)
