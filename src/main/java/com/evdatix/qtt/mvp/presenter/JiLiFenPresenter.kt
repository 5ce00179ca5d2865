/*
 * Loads incentive-score data for JiLiFenView: its types, a list, and details. Each method sends
 * one labelled request through apiServer, ties it to addDisposable with a BaseObserver built
 * without a loading flag, and forwards failures to showError. On success, each method unwraps the
 * response before handing it on: paged responses give up page.list and the list response gives up
 * data.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.base.PageModel
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenDetailsModel
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenListModel
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenTypeModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.JiLiFenView

class JiLiFenPresenter(view: JiLiFenView) : BasePresenter<JiLiFenView>(view) {

    /**
     * 获取激励分类型
     */
    fun getJiLiFenType() {
        val call = apiServer.getJiLiFenType("获取激励分筛选类型")
        addDisposable(call, object : BaseObserver<PageModel<JiLiFenTypeModel>>(baseView) {
            override fun onSuccess(data: PageModel<JiLiFenTypeModel>) {
                // Only the list inside the page reaches the view, and the paging fields are
                // dropped.
                baseView.getJiLiFenTypeSucceed(data.page.list)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }

        })
    }

    /**
     * 获取激励分列表
     */
    fun getJiLiFenList(map: Map<String, String>) {
        // The caller's map is forwarded unchanged with the request.
        val call = apiServer.getJiLiFenList("获取激励分列表", map)
        addDisposable(call, object : BaseObserver<ListModel<JiLiFenListModel>>(baseView) {
            override fun onSuccess(data: ListModel<JiLiFenListModel>) {
                // ListModel responses are unwrapped through data rather than page.list.
                baseView.getJiLiFenListSucceed(data.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 获取激励分详情
     */
    fun getJiLiFenDetails(map: Map<String, String>) {
        val call = apiServer.getJiLiFenDetails("获取激励分详情", map)
        addDisposable(call, object : BaseObserver<PageModel<JiLiFenDetailsModel>>(baseView) {
            override fun onSuccess(data: PageModel<JiLiFenDetailsModel>) {
                // As with the type call, the view receives only page.list.
                baseView.getJiLiFenDetailsSucceed(data.page.list)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }
}
