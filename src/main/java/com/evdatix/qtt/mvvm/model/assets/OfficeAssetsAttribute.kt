/*
 * Data class whose equality compares the mutable attributeName and fixed id.
 */
package com.evdatix.qtt.mvvm.model.assets

data class OfficeAssetsAttribute(var attributeName: String, val id: String)
