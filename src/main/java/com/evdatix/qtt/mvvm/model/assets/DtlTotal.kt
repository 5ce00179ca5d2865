/*
 * Per-class totals with count and price held as Double; assetsBigName can be omitted and
 * reassigned.
 */
package com.evdatix.qtt.mvvm.model.assets

class DtlTotal(
    var assetsBigName: String = "",
    val bigId: String,
    val assetsBigNum: Double,
    val assetsBigPrice: Double
)
