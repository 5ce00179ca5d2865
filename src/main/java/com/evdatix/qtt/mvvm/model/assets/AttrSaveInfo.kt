/*
 * Holds an attribute's name and value alongside three Item references; every field is
 * reassignable.
 */
package com.evdatix.qtt.mvvm.model.assets

class AttrSaveInfo(
    var id: String,
    var assetsDetails: Item,
    var attributeName: String,
    var attributeVaule: String,
    var officeAssetsAttribute: Item,
    var officeAssetsClass: Item
)
