/*
 * Asset descriptor with big and small class ids and names; only name is mutable.
 */
package com.evdatix.qtt.mvvm.model.assets

class AssetsID(var name: String, val officeAssetsClassBigName: String,
               val officeAssetsClassSmallId: String, val officeAssetsClassSmallName: String,
               val id: String, val buyDate: String, val officeAssetsClassBigId: String)
