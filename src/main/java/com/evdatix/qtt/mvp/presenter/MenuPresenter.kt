/*
 * Fetches menu data and an unread-message count for a MenuView. Each request is built on apiServer
 * and registered with addDisposable and a BaseObserver. The observer routes success to a dedicated
 * view callback and any error message to showError.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.MenuInfoModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.MenuView
import com.evdatix.qtt.mvvm.model.circle.MessageCountBean

class MenuPresenter(view: MenuView) : BasePresenter<MenuView>(view) {


    fun getMenuInfo(type: String) {
        val menu = apiServer.getMenuInfo("获取菜单", type)
        addDisposable(menu, object : BaseObserver<ListModel<MenuInfoModel>>(baseView) {
            override fun onSuccess(data: ListModel<MenuInfoModel>) {
                // Only the inner data list of the ListModel is passed on, while the count request
                // below hands the view the whole Model wrapper.
                baseView.getMenuSucceed(data.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 获取启讯圈未读消息数量
     */
    fun getCircleMsgCount(userId: String) {
        val qxCircleMsgCountMVP = apiServer.getQxCircleMsgCountMVP("获取启讯圈未读消息数量", userId)
        addDisposable(qxCircleMsgCountMVP, object : BaseObserver<Model<MessageCountBean>>(baseView) {
            override fun onSuccess(data: Model<MessageCountBean>) {
                baseView.getCircleMsgCountSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })

    }


}
