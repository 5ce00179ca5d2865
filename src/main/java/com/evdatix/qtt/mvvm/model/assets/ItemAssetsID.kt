/*
 * Holds only an optional name, which defaults to null.
 */
package com.evdatix.qtt.mvvm.model.assets

class ItemAssetsID(val name: String? = null)
