/*
 * One callback hands the view the nested NewsInfoListData type, not the outer NewsInfoListModel.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.news.NewsInfoListModel

interface NewsView : BaseView {

    fun getNewsListSucceed(data: NewsInfoListModel.NewsInfoListData)
}
