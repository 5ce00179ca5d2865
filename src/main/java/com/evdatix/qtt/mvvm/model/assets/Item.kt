package com.evdatix.qtt.mvvm.model.assets

/** A reference by id, as sent in an attribute save. */
class Item(val id: String)
