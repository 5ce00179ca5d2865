package com.evdatix.qtt.mvp.model.entity.ji_li_fen

/** incentiveType "1" adds incentiveLevel points, any other type takes them off. */
data class JiLiFenDetailsModel(
    val createDate: String? = null,
    val incentiveLevel: String? = null,
    val incentiveType: String? = null,
    val remarks: String? = null
)
