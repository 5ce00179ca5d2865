package com.evdatix.qtt.mvp.model.entity.jifen

/** One points entry of a user. */
data class JiFenDetailsModel(val sysIntegralCategory: Category = Category(), val createDate: String? = null, val integral: Int = 0) {
    data class Category(val name: String? = null)
}
