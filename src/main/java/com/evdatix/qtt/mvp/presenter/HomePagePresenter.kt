/*
 * Requests the carousel entries for the given carouselSetView value through apiServer. It passes
 * the list model's data field to the view's getAdInfo, or the error message to showError.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.entity.ADInfoModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.HomePageView

/**
 * 功    能：首页界面逻辑层
 */
class HomePagePresenter(view: HomePageView) : BasePresenter<HomePageView>(view) {

    /*** 获取轮播图 */
    fun getADInfo(carouselSetView: String) {
        // carouselSetView is forwarded unchanged, and the presenter does not keep the result.
        addDisposable(
            apiServer.getADInfo("获取轮播图", carouselSetView),
            object : BaseObserver<ListModel<ADInfoModel>>(baseView) {
                override fun onSuccess(data: ListModel<ADInfoModel>) {
                    baseView.getAdInfo(data.data)
                }

                override fun onError(msg: String) {
                    baseView.showError(msg)
                }
            })
    }

}
