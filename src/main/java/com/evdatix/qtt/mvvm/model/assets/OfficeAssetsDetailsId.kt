/*
 * Plain class pairing an id and no with an AssetsMaintainId.
 */
package com.evdatix.qtt.mvvm.model.assets

class OfficeAssetsDetailsId(val id: String, val no: String, val assetsId: AssetsMaintainId)
