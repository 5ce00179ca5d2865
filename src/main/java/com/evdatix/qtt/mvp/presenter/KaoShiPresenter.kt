/*
 * Drives the exam screens by turning each view request into one apiServer call and routing the
 * reply back to KaoShiView. Every method builds an observable from a label string plus its
 * arguments, then hands it to addDisposable with a BaseObserver. That observer's onSuccess calls
 * the matching view callback, and its onError passes the message to showError. The methods share
 * no state and can be called in any order, and each reply arrives through its own callback.
 */
package com.evdatix.qtt.mvp.presenter

import android.view.View
import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.base.PageDataModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.DaTiResultParam
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiDetailModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiListModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiTiInfoModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.KaoShiView

class KaoShiPresenter(view: KaoShiView): BasePresenter<KaoShiView>(view) {

    /**
     * 获取考试列表
     */
    fun getKaoShiList(map: Map<String, String>, isShowDialog: Boolean) {
        val observable = apiServer.getKaoShiList("获取考试列表",map)
        // isShowDialog goes to BaseObserver unchanged; the other methods here pass either a View
        // or nothing in that slot.
        addDisposable(observable, object : BaseObserver<PageDataModel<KaoShiListModel>>(baseView,isShowDialog) {
            override fun onSuccess(t: PageDataModel<KaoShiListModel>) {
                // The whole page wrapper goes to the view, while the other methods here unwrap
                // data first.
                baseView.getKaoShiListSucceed(t)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }

        })
    }

    /**
     * 获取考试题信息
     */
    fun getKaoShiTiInfo(id: String) {
        val observable = apiServer.getKaoShiTiInfo("获取考试题",id)
        addDisposable(observable, object : BaseObserver<Model<KaoShiTiInfoModel>>(baseView) {
            override fun onSuccess(t: Model<KaoShiTiInfoModel>) {
                baseView.getKaoShiTiInfoSucceed(t.data)
            }
            override fun onError(msg: String) {
                baseView.showError(msg)
            }

        })
    }

    /**
     * 提交答题结果
     */
    fun saveDaTiResult(daTiResultParam: DaTiResultParam, requestView: View) {
        val observable = apiServer.submitDaTiResult("提交答题结果",daTiResultParam)
        addDisposable(observable, object : BaseObserver<BaseModel>(baseView,requestView) {
            override fun onSuccess(t: BaseModel) {
                // The response body is not read; only the fact of success is reported.
                baseView.saveDaTiResultSucceed()
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 获取考试结果
     */
    fun getKaoShiResult(id: String) {
        val observable = apiServer.getKaoShiResult("获取考试结果",id)
        addDisposable(observable, object : BaseObserver<Model<KaoShiDetailModel>>(baseView) {
            override fun onSuccess(t: Model<KaoShiDetailModel>) {
                baseView.getKaoShiDetailSucceed(t.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }
}
