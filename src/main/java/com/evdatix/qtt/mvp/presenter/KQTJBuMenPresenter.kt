/*
 * Each method builds a parameter map from its arguments, hands the matching endpoint to
 * addDisposable and passes the reply list to its own KQTJBuMenView callback, with failures going
 * to showError. The three calls are independent and share no state.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJStatePersonModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.KQTJBuMenView

/** People of a department in one sign state, by day or by month, and one person's records. */
class KQTJBuMenPresenter(view: KQTJBuMenView) : BasePresenter<KQTJBuMenView>(view) {

    fun getDetailByDate(departmentId: String, signState: String, date: String) {
        // linkedMapOf keeps the keys in insertion order: departmentId, signState, date.
        val params = linkedMapOf("departmentId" to departmentId, "signState" to signState, "date" to date)
        addDisposable(apiServer.getKaoQinStatePersonList("考勤统计-部门-日期-状态人员", params), object : BaseObserver<ListModel<KQTJStatePersonModel>>(baseView) {
            override fun onSuccess(data: ListModel<KQTJStatePersonModel>) {
                // A null list is replaced by an empty one, so the view never receives null.
                baseView.getDetailByDateSucceed(data.data ?: mutableListOf())
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    fun getDetailByMonth(departmentId: String, signState: String, date: String) {
        // These are the same keys as the day query; only the endpoint and the callback differ, so
        // date has to be in the form the monthly endpoint takes.
        val params = linkedMapOf("departmentId" to departmentId, "signState" to signState, "date" to date)
        addDisposable(apiServer.getKaoQinStatePersonListByMonth("考勤统计-部门-月份-状态人员", params), object : BaseObserver<ListModel<KQTJStatePersonModel>>(baseView) {
            override fun onSuccess(data: ListModel<KQTJStatePersonModel>) {
                baseView.getDetailByMonthSucceed(data.data ?: mutableListOf())
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    fun getPersonDetail(departmentId: String, signState: String, date: String, empId: String) {
        // empId is appended as a fourth key, narrowing the month query to one person.
        val params = linkedMapOf("departmentId" to departmentId, "signState" to signState, "date" to date, "empId" to empId)
        addDisposable(apiServer.getKaoQinStatePersonDetailListByMonth("考勤统计-部门-月份-个人记录", params), object : BaseObserver<ListModel<KQTJStatePersonModel>>(baseView) {
            override fun onSuccess(data: ListModel<KQTJStatePersonModel>) {
                // A null list again becomes an empty one before it reaches the view.
                baseView.getDetailByMonthPersonDetailSucceed(data.data ?: mutableListOf())
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }
}
