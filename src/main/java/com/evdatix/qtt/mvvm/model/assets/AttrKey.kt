/*
 * Holds an attribute's name and value with two OfficeAssetsAttribute references, all reassignable
 * except id.
 */
package com.evdatix.qtt.mvvm.model.assets

class AttrKey(
    val id: String,
    var attributeName: String,
    var attributeVaule:String,
    var officeAssetsAttribute: OfficeAssetsAttribute,
    var officeAssetsClass: OfficeAssetsAttribute
)
