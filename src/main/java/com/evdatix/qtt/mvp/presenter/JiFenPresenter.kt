/*
 * Drives the points screens. Each method sends one request through apiServer with a descriptive
 * label as its first argument. It registers the request with addDisposable under a BaseObserver,
 * then sends successes to a matching JiFenView callback and failures to showError with the
 * message. The methods share no state beyond the inherited apiServer and baseView, so they can be
 * called in any order. The two list calls take their loading flag from the caller, getJiFenGuiZe
 * uses the observer's shorter constructor, and addJiFen always passes false.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.base.PageModel
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenDetailsModel
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenGuiZeModel
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenPaiHangModel
import com.evdatix.qtt.mvp.model.entity.jifen.SaveJiFenModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.JiFenView

class JiFenPresenter(baseView: JiFenView) : BasePresenter<JiFenView>(baseView) {

    /**
     * 获取积分排行列表
     */
    fun getJiFenPaiMingList(map: Map<String, String>, isShowLoading: Boolean) {
        // The caller's map is forwarded unchanged with the request, and isShowLoading goes only to
        // the observer below.
        val jiFenPaihangCall = apiServer.getJiFenPaiMingList("获取积分排名列表", map)
        addDisposable(jiFenPaihangCall, object : BaseObserver<JiFenPaiHangModel>(baseView, isShowLoading) {
            override fun onSuccess(data: JiFenPaiHangModel) {
                // The whole ranking model is handed to the view as received, without unwrapping.
                baseView.getJiFenListPaiHangSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 获取积分规则
     */
    fun getJiFenGuiZe() {
        val jiFenDetailsCall = apiServer.getJiFenGuiZe("获取积分规则")
        addDisposable(jiFenDetailsCall, object : BaseObserver<PageModel<JiFenGuiZeModel>>(baseView) {
            override fun onSuccess(data: PageModel<JiFenGuiZeModel>) {
                // Only the first entry's rule text reaches the view. When the page count is 0 no
                // callback is made, so the view hears nothing on success.
                if (data.page.count > 0)
                    baseView.getJiFenGuiZeSucceed(data.page.list[0].integralRule)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 获取积分明细
     */
    fun getJiFenDetails(map: LinkedHashMap<String, String>, isShowLoading: Boolean) {
        val jiFenDetailsCall = apiServer.getJiFenDetails("获取积分明细", map)
        addDisposable(jiFenDetailsCall, object : BaseObserver<PageModel<JiFenDetailsModel>>(baseView, isShowLoading) {
            override fun onSuccess(data: PageModel<JiFenDetailsModel>) {
                baseView.getJiFenDetailsListSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 新增积分，type: 1 登录，2 阅读，3 反馈
     */
    fun addJiFen(type: Int) {
        // Maps the numeric type to the string sent with the request; for example, type 2 becomes
        // "read". Any other value leaves typeStr at its initial value, and the request is still
        // sent.
        var typeStr = ""
        when (type) {
            1 -> typeStr = "login"
            2 -> typeStr = "read"
            3 -> typeStr = "feedback"
        }
        val jiFenDetailsCall = apiServer.addJiFen("新增积分", typeStr)
        // The loading flag is fixed to false here, unlike the list calls that take it from their
        // caller.
        addDisposable(jiFenDetailsCall, object : BaseObserver<Model<SaveJiFenModel>>(baseView, false) {
            override fun onSuccess(data: Model<SaveJiFenModel>) {
                // Only the inner payload of the Model wrapper is passed on.
                baseView.addJiFenSucceed(data.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

}
