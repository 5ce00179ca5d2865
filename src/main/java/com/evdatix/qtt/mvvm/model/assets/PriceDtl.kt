/*
 * Holds six prices as strings, named like NumDtl's counts.
 */
package com.evdatix.qtt.mvvm.model.assets

class PriceDtl(val allotPrice: String, val inventoryPrice: String, val sendToRepairPrice: String, val borrowPrice: String, val scrapPrice: String, val receivePrice: String)
