/*
 * Holds one news item's title, content, picture, link, carousel type, dates, id and office, all
 * non-null.
 */
package com.evdatix.qtt.mvvm.model

import com.evdatix.qtt.mvp.model.entity.Office

data class NewsInfoEntity(
    val title: String,
    val newsContent: String,
    val picUrl: String,
    val createDate: String,
    val toUrl: String,
    val carouselType: String,
    val id: String,
    val office: Office,
    val updateDate: String
)
