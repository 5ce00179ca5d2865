/*
 * Each public method starts one feedback request through apiServer and pairs it with a
 * BaseObserver built on the shared baseView, then hands both to addDisposable. On success the
 * observer unwraps the response and calls the matching success callback on the view. For the type,
 * customer-service and detail calls it passes the data field, and for the list call it passes the
 * whole page model. On failure every method sends the message to showError. The presenter keeps no
 * fields of its own, so the methods can be called in any order.
 */
package com.evdatix.qtt.mvp.presenter

import android.view.View

import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.base.PageDataModel
import com.evdatix.qtt.mvp.model.entity.feedback.CustomerServiceModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackInfoModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackListParam
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackSaveParam
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackTypeModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.FeedBackView

import java.util.LinkedHashMap

/**
 * 功    能：意见反馈界面逻辑层
 */
class FeedBackPresenter(view: FeedBackView) : BasePresenter<FeedBackView>(view) {

    /*** 获取客服列表 */
    fun getCustomerService() {
        // The label and the fixed "0" argument are passed unchanged, and only the list model's
        // data field reaches the view.
        addDisposable(
            apiServer.getCustomerService("获取客服列表", "0"),
            object : BaseObserver<ListModel<CustomerServiceModel>>(baseView) {
                override fun onSuccess(data: ListModel<CustomerServiceModel>) {
                    baseView.getCustomerServiceSucceed(data.data)
                }

                override fun onError(msg: String) {
                    baseView.showError(msg)
                }
            })
    }

    /*** 获取意见反馈类型列表 */
    fun getFeedBackType() {
        addDisposable(
            apiServer.getFeedBackType("获取意见反馈类型", "0"),
            object : BaseObserver<ListModel<FeedBackTypeModel>>(baseView) {
                override fun onSuccess(data: ListModel<FeedBackTypeModel>) {
                    baseView.getTypeSucceed(data.data)
                }

                override fun onError(msg: String) {
                    baseView.showError(msg)
                }
            })
    }

    /*** 提交反馈 */
    fun submitFeedBack(param: FeedBackSaveParam,requestView : View) {
        // Unlike the other calls, this observer also receives requestView, so the view that
        // triggered the submit travels with the request. The view learns only of success, not the
        // response body.
        addDisposable(
            apiServer.feedBack("意见反馈", param),
            object : BaseObserver<BaseModel>(baseView,requestView) {
                override fun onSuccess(data: BaseModel) {
                    baseView.submitSucceed()
                }

                override fun onError(msg: String) {
                    baseView.showError(msg)
                }
            })
    }

    /*** 获取意见反馈列表 */
    fun getFeedBackList(map: LinkedHashMap<String,String>, param: FeedBackListParam, isShowLoading: Boolean) {
        // Both the map and param are forwarded as they are. isShowLoading goes to the observer
        // instead of being fixed, so each call chooses it.
        addDisposable(
            apiServer.getFeedBackList("获取反馈列表", map, param),
            object : BaseObserver<PageDataModel<FeedBackInfoModel>>(baseView, isShowLoading) {
                override fun onSuccess(data: PageDataModel<FeedBackInfoModel>) {
                    // The whole page model goes to the view rather than its data field, so the
                    // view gets everything the page model carries besides the items.
                    baseView.getListSucceed(data)
                }

                override fun onError(msg: String) {
                    baseView.showError(msg)
                }
            })
    }

    /*** 获取意见反馈详情 */
    fun getFeedBackDetails(id: String) {
        // The id is sent without checks, so an empty id is forwarded as is.
        addDisposable(
            apiServer.getFeedBackDetails("获取反馈详情", id),
            object : BaseObserver<Model<FeedBackInfoModel>>(baseView) {
                override fun onSuccess(data: Model<FeedBackInfoModel>) {
                    baseView.getDetailSucceed(data.data)
                }

                override fun onError(msg: String) {
                    baseView.showError(msg)
                }
            })
    }
}
