package com.evdatix.qtt.mvp.model.entity.ji_li_fen

/** One person's incentive total; detailsList, when present, is shown expanded under it. */
data class JiLiFenListModel(
    val user_id: String? = null,
    val name: String? = null,
    val photo: String? = null,
    val total: Int = 0,
    var detailsList: MutableList<JiLiFenDetailsModel>? = null
)
