/*
 * Holds six counts as strings, with no equality beyond identity.
 */
package com.evdatix.qtt.mvvm.model.assets

class NumDtl(val allotNum: String, val inventoryNum: String, val sendToRepairNum: String, val borrowNum: String, val scrapNum: String, val receiveNum: String)
