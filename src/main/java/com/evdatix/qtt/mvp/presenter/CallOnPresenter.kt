/*
 * Passes each CallOn request from the view to apiServer and sends the result back. Every method
 * passes a fixed label string and its arguments, and wraps the call in a BaseObserver bound to
 * baseView. A success goes to a view callback and an error message to showError. Only the list
 * request lets the caller turn the loading view off.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.ClientProjectModel
import com.evdatix.qtt.mvp.model.entity.callon.CallOnInfoData
import com.evdatix.qtt.mvp.model.entity.callon.CallOnInfoListModel
import com.evdatix.qtt.mvp.model.entity.callon.CallOnListParam
import com.evdatix.qtt.mvp.model.entity.callon.CallOnSaveParam
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.CallOnView

class CallOnPresenter(view: CallOnView) : BasePresenter<CallOnView>(view) {


    /**
     * isShowLoading becomes BaseObserver's isShowDialog, so a reload can run without the loading
     * view. The whole Model wrapper reaches the view, not just its data field.
     */
    fun getDictList(map: LinkedHashMap<String, String>, param: CallOnListParam, isShowLoading: Boolean) {
        addDisposable(apiServer.getCallOnList("获取拜访列表", map, param), object : BaseObserver<Model<CallOnInfoListModel>>(baseView, isShowLoading) {
            override fun onSuccess(data: Model<CallOnInfoListModel>) {
                baseView.getCallOnListSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * The returned BaseModel is not passed on. Reaching onSuccess already means code 200 and
     * success true.
     */
    fun saveCallOnInfo(callOnInfoModel: CallOnSaveParam) {
        addDisposable(apiServer.saveCallOnInfo("新增拜访", callOnInfoModel), object : BaseObserver<BaseModel>(baseView) {
            override fun onSuccess(data: BaseModel) {
                baseView.saveCallOnInfoSucceed()
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * This shares saveCallOnInfoSucceed with saveCallOnInfo, so the view gets the same callback
     * for a new record and an updated one.
     */
    fun updateCallOnInfo(data: CallOnInfoData) {
        addDisposable(apiServer.updateCallOnInfo("拜访信息补录", data), object : BaseObserver<BaseModel>(baseView) {
            override fun onSuccess(data: BaseModel) {
                baseView.saveCallOnInfoSucceed()
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * Unlike the list call, getProject and getCallOnDetails pass only the data field to the view.
     */
    fun getProject(id: String) {
        addDisposable(apiServer.getProject("关联项目", id), object : BaseObserver<ListModel<ClientProjectModel>>(baseView) {
            override fun onSuccess(data: ListModel<ClientProjectModel>) {
                baseView.getClientProjectSucceed(data.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    fun getCallOnDetails(id: String) {
        addDisposable(apiServer.getCallOnDetails("获取拜访详情", id), object : BaseObserver<Model<CallOnInfoData>>(baseView) {
            override fun onSuccess(data: Model<CallOnInfoData>) {
                baseView.getCallOnDetailsSucceed(data.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }
}
