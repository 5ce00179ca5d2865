/*
 * Sends signState and date to the personal monthly endpoint and passes the record list to the
 * view, or the error message to showError.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJStatePersonModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.KQTJMyView

/** The current user's records of one sign state in a month. */
class KQTJMyPresenter(view: KQTJMyView) : BasePresenter<KQTJMyView>(view) {

    fun getHuiZongDetail(signState: String, date: String) {
        // No department or employee key is sent, unlike the department queries.
        val params = linkedMapOf("signState" to signState, "date" to date)
        addDisposable(apiServer.getPersonalTongJiHuiZongDetailByMonth("考勤统计-个人-月份-状态记录", params), object : BaseObserver<ListModel<KQTJStatePersonModel>>(baseView) {
            override fun onSuccess(data: ListModel<KQTJStatePersonModel>) {
                // Null data becomes an empty list.
                baseView.getHuiZongDetail(data.data ?: mutableListOf())
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }
}
