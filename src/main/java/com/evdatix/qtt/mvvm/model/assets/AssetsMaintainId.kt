package com.evdatix.qtt.mvvm.model.assets

/** Carried in the reply; no caller reads its content. */
class AssetsMaintainId
