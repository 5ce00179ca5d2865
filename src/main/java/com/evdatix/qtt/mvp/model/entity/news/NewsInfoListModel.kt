/*
 * Response envelope for news: page holds one page of NewsInfoEntity items and the total count.
 */
package com.evdatix.qtt.mvp.model.entity.news

import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvvm.model.NewsInfoEntity

data class NewsInfoListModel(val page: NewsInfoListData) : BaseModel() {
    data class NewsInfoListData(val list: List<NewsInfoEntity> = listOf(), val count: Int = 0)
}
