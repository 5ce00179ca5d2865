package com.evdatix.qtt.mvp.model.entity.jifen

/** Reply to a points award: flag is true when the points were already given. */
data class SaveJiFenModel(val flag: Boolean = false, val integral: Int = 0)
