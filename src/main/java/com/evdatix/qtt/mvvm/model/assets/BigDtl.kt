package com.evdatix.qtt.mvvm.model.assets

/**
 * Read-only summary of one large asset class: its sum as Long, its price as String, and its
 * SmallClass entries.
 */
class BigDtl(
    val officeAssetsClassBigSum: Long,
    val smallClass: List<SmallClass>,
    val officeAssetsClassBigName: String,
    val officeAssetsClassBigId: String,
    val officeAssetsClassBigPrice: String
)
