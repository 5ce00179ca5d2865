package com.evdatix.qtt.mvvm.model.jifen

/** Reply to a points award: flag is true when the points had already been given, integral the points added. */
data class SaveJiFenEntity(val flag: Boolean = false, val integral: Int = 0)
