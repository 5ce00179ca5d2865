package com.evdatix.qtt.mvp.model.entity.jifen

/** One row of the points ranking. */
data class JiFenPaiHangData(
    val img: String? = null,
    val realName: String? = null,
    val typename: String? = null,
    val sumIntegral: Int = 0
)
