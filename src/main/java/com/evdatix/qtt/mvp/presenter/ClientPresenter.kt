/*
 * Serves the client screens: it lists clients from one of two endpoints, loads one client's
 * details, and saves a new client. Each request goes through a BaseObserver that sends a success
 * to a ClientView callback and any error message to showError.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.ClientInfoDetailsModel
import com.evdatix.qtt.mvp.model.entity.ClientInfoListModel
import com.evdatix.qtt.mvp.model.entity.ClientInfoModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.ClientView

class ClientPresenter(view: ClientView) : BasePresenter<ClientView>(view) {

    /**
     * pageSourceType : 1、2 使用客户列表接口，其余使用项目维护的客户列表接口
     */
    fun getClientList(map: LinkedHashMap<String, String>, isShowLoading: Boolean, pageSourceType: Int) {

        // A pageSourceType of 1 or 2 selects getClientList. Any other value, such as 0 or 3,
        // selects getClientListByProject. Both receive the same map.
        val apiService = when (pageSourceType) {
            1, 2 -> apiServer.getClientList("获取客户列表", map)
            else -> apiServer.getClientListByProject("获取客户列表-项目维护", map)
        }

        // isShowLoading is passed as BaseObserver's isShowDialog, and the full Model wrapper
        // reaches the view.
        addDisposable(apiService, object : BaseObserver<Model<ClientInfoListModel>>(baseView, isShowLoading) {
            override fun onSuccess(data: Model<ClientInfoListModel>) {
                baseView.getClientListSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    fun getClientDetails(id: String) {
        addDisposable(apiServer.getClientDetails("获取客户详情", id), object : BaseObserver<ClientInfoDetailsModel>(baseView) {
            override fun onSuccess(data: ClientInfoDetailsModel) {
                baseView.getClientDetailsSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    fun saveClient(clientInfo: ClientInfoModel) {
        // editClientListSucceed gets no data; the returned BaseModel is dropped once its code and
        // success checks pass.
        addDisposable(apiServer.saveClient("添加客户", clientInfo), object : BaseObserver<BaseModel>(baseView) {
            override fun onSuccess(data: BaseModel) {
                baseView.editClientListSucceed()
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }
}
