/*
 * Loads the punch screen's data (today's leave and make-up requests, the punch rules and the punch
 * info) and saves a punch. Each method hands one API observable and a BaseObserver bound to the
 * view to addDisposable. A success goes to the matching DaKaView callback, and every failure goes
 * to showError with its message. The presenter keeps no fields, so the calls need no set order.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.DaKaConfigModel
import com.evdatix.qtt.mvp.model.entity.DaKaFindLeaveDataModel
import com.evdatix.qtt.mvp.model.entity.DaKaInfoModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.DaKaView

class DaKaPresenter(view: DaKaView) : BasePresenter<DaKaView>(view) {

    /** Today's leave and make-up requests. */
    fun getFindLeaveDataInfo() {
        addDisposable(apiServer.getFindLeaveDataInfo("打卡-请假查询"), object : BaseObserver<ListModel<DaKaFindLeaveDataModel>>(baseView) {
            override fun onSuccess(data: ListModel<DaKaFindLeaveDataModel>) {
                // A null list becomes an empty one, so the view always gets a list to show.
                baseView.getQingJiaConfigInfoSucceed(data.data ?: mutableListOf())
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /** The punch rules; null data means no rules today (a holiday). */
    fun getDaKaConfigInfo() {
        addDisposable(apiServer.getDaKaConfigInfo("打卡配置"), object : BaseObserver<Model<DaKaConfigModel>>(baseView) {
            override fun onSuccess(data: Model<DaKaConfigModel>) {
                baseView.getDaKaConfigInfoSucceed(data.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    fun getDaKaInfo() {
        addDisposable(apiServer.getDaKaInfo("获取打卡信息"), object : BaseObserver<Model<DaKaInfoModel>>(baseView) {
            override fun onSuccess(data: Model<DaKaInfoModel>) {
                // Unlike the leave query, data.data goes to the view with no fallback.
                baseView.getDaKaInfoSucceed(data.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * map is sent unchanged, and the reply's payload is not read, so the view only learns that the
     * save finished.
     */
    fun saveDaKaInfo(map: Map<String, String>) {
        addDisposable(apiServer.saveDaKaInfo("保存打卡信息", map), object : BaseObserver<BaseModel>(baseView) {
            override fun onSuccess(data: BaseModel) {
                baseView.saveDaKaInfoSucceed()
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }
}
