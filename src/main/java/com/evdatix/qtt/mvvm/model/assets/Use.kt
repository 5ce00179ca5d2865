/*
 * Holds five Double amounts per department named by departName.
 */
package com.evdatix.qtt.mvvm.model.assets

class Use(val receive: Double, val borrow: Double, val sendToRepair: Double, val allot: Double, val scrap: Double, val departName: String)
