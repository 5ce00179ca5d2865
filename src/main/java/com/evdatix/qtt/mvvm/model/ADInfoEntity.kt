package com.evdatix.qtt.mvvm.model

/** One carousel picture: its image path, the page it opens and that page's title. */
data class ADInfoEntity(val picUrl: String? = null, val toUrl: String? = null, val title: String? = null)
