/*
 * Loads a plan's comments and saves a new comment, each through addDisposable, with replies going
 * to EvaluateView and failures to showError.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.entity.EvaluateModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.EvaluateView

class EvaluatePresenter(view: EvaluateView) : BasePresenter<EvaluateView>(view) {

    /**
     * 获取评论列表
     */
    fun getEvaluate(id: String) {
        addDisposable(apiServer.getEvaluate("获取评论", id), object : BaseObserver<ListModel<EvaluateModel>>(baseView, false) {
            override fun onSuccess(data: ListModel<EvaluateModel>) {
                // data.data is passed on with no empty-list fallback.
                baseView.getEvaluateSucceed(data.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 保存评论
     */
    fun saveEvaluate(id: String, content: String) {
        // For example, saveEvaluate("7", "ok") sends planId=7 and detail=ok.
        val map = mapOf("planId" to id, "detail" to content)
        addDisposable(apiServer.saveEvaluate("保存评论", map), object : BaseObserver<BaseModel>(baseView) {
            override fun onSuccess(data: BaseModel) {
                // No payload is read, so the view only learns that the save succeeded.
                baseView.saveEvaluateSucceed()
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }
}
