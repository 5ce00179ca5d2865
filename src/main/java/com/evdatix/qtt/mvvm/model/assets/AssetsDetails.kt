/*
 * Pairs a read-only id with an AssetsDetailsAssetsID value.
 */
package com.evdatix.qtt.mvvm.model.assets

class AssetsDetails(val id: String, val assetsID: AssetsDetailsAssetsID)
