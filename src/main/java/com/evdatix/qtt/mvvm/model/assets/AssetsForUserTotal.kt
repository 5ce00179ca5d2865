/*
 * Holds six per-user asset counts, each kept as a String, so arithmetic needs parsing first.
 */
package com.evdatix.qtt.mvvm.model.assets

class AssetsForUserTotal(val allotNum: String,//调拨
                         val sendToRepairNum: String,//维修
                         val total: String,//当前拥有
                         val borrowNum: String,//借用出
                         val scrapNum: String, //报废
                         val receiveNum: String)//归还
