/*
 * Holds a small class's price, id, name and count, all strings.
 */
package com.evdatix.qtt.mvvm.model.assets

class SmallClass(val officeAssetsClassSmallPrice: String, val officeAssetsClassSmallId: String, val officeAssetsClassSmallName: String, val officeAssetsClassSmallNum: String)
