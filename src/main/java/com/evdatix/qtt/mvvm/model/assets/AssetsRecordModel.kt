/*
 * One asset record; useFor, circulationDepart and assetsId are nullable and need null checks,
 * while createBy and updateBy are declared non-null.
 */
package com.evdatix.qtt.mvvm.model.assets

class AssetsRecordModel(val updateDate: String, val address: String,
                        val num: String, val useFor: CreateBy?,
                        val circulationDate: String, val circulationDepart: CirculationDepart?,
                        val createBy: CreateBy, val updateBy: CreateBy, val price: String,
                        val id: String, val createDate: String, val assetsId: RecordAssetsID?,
                        val status: String)
