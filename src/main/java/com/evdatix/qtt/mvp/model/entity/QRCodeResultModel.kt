package com.evdatix.qtt.mvp.model.entity

/**
 * Content of an app QR code: bsm "qtyt" marks it, businessType says what id refers to; signKey is
 * the sign-in key of a "meetingQR" code.
 */
data class QRCodeResultModel(val bsm: String? = null, val businessType: String? = null, val id: String? = null, val signKey: String? = null)
