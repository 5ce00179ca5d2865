/*
 * Loads a news list for a NewsView from the caller's query map and forwards isShowLoading to the
 * observer. Only the page part of the response reaches getNewsListSucceed, and errors go to
 * showError.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.entity.news.NewsInfoListModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.NewsView

class NewsPresenter(view: NewsView) : BasePresenter<NewsView>(view) {

    fun getList(map: MutableMap<String, String>, isShowLoading: Boolean) {
        val newsList = apiServer.getNewsList("获取资讯列表", map)
        addDisposable(newsList, object : BaseObserver<NewsInfoListModel>(baseView, isShowLoading) {
            override fun onSuccess(data: NewsInfoListModel) {
                baseView.getNewsListSucceed(data.page)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }

        })
    }
}
