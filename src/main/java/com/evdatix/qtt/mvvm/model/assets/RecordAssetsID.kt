/*
 * Plain class for one record, with two CirculationDepart fields (departOn, departFor) and status
 * kept as a string.
 */
package com.evdatix.qtt.mvvm.model.assets

class RecordAssetsID(val no: String, val updateDate: String, val useLevel: String, val departOn: CirculationDepart, val adjust: String, val useFor: CreateBy, val id: String, val departFor: CirculationDepart, val type: String, val assetsId: ItemAssetsID, val status: String)
