/*
 * Data class linking one attribute value string to its attribute, class and details; createBy and
 * updateBy are typed Any.
 */
package com.evdatix.qtt.mvvm.model.assets

data class OfficeAssetsAttributeVauleList(val createBy: Any, val updateDate: String, val updateBy: Any, val attributeVaule: String, val id: String, val officeAssetsAttribute: OfficeAssetsAttribute, val officeAssetsClass: OfficeAssetsClass, val assetsDetails: AssetsDetails, val createDate: String)
