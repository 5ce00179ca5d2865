/*
 * Declares KQTJ department callbacks, on top of BaseView: a department list, then summary and
 * detail results, each both by date and by month.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.kaoqintongji.Department
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongByMonthModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJStatePersonModel

interface KQTJBuMenView : BaseView {

    /**
     * Takes the Department entity from the kaoqintongji package.
     */
    fun getBuMenListSucceed(list: MutableList<Department>)

    fun getHuiZongByDateSucceed(data: KQTJHuiZongModel)

    /**
     * The by-date details, by-month details and per-person month details all take the same
     * KQTJStatePersonModel list type.
     */
    fun getDetailByDateSucceed(list: MutableList<KQTJStatePersonModel>)

    /**
     * By-month summaries use KQTJHuiZongByMonthModel, separate from the by-date KQTJHuiZongModel.
     */
    fun getHuiZongByMonthSucceed(data: KQTJHuiZongByMonthModel)

    fun getDetailByMonthSucceed(list: MutableList<KQTJStatePersonModel>)

    fun getDetailByMonthPersonDetailSucceed(list: MutableList<KQTJStatePersonModel>)
}
