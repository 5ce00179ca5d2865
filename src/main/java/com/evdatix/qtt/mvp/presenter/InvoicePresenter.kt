/*
 * Loads invoice header entries and updates a single user profile field. Each does this by sending
 * a request through apiServer with a BaseObserver on the shared view and handing both to
 * addDisposable. Success results go to view callbacks and failures to showError.
 */
package com.evdatix.qtt.mvp.presenter

import android.view.View

import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.my.InvoiceListModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.InvoiceView

import java.util.HashMap

class InvoicePresenter(baseView: InvoiceView) : BasePresenter<InvoiceView>(baseView) {

    fun getInvoiceList() {
        addDisposable(
            apiServer.getInvoiceList("获取发票抬头"),
            object : BaseObserver<InvoiceListModel>(baseView) {
                override fun onSuccess(data: InvoiceListModel) {
                    // The page's list and the email come from one response, so the view gets both
                    // together.
                    baseView.getInvoiceListSucceed(data.page.list,data.email)
                }

                override fun onError(msg: String) {
                    baseView.showError(msg)
                }
            })
    }


    fun updateInfo(updateType : Int,key: String, value: String,requestView: View?) {
        // Builds a one-entry map, so each call changes exactly one field. Changing two fields
        // takes two calls.
        val map: MutableMap<String, String> = HashMap()
        map[key] = value
        addDisposable(
            apiServer.updateUserInfo("更新个人资料", map),
            object : BaseObserver<Model<String>>(baseView,requestView) {
                override fun onSuccess(o: Model<String>) {
                    // The sent value, not the response body, goes back with updateType, so the
                    // view can tell which field changed without reading the response.
                    baseView.updateInfoSucceed(updateType,value)
                }

                override fun onError(msg: String) {
                    baseView.showError(msg)
                }
            })
    }
}
