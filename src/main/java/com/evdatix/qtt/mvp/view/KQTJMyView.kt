/*
 * Declares KQTJ personal callbacks, on top of BaseView: summary details, a personal month summary,
 * a ChuQin list and one ChuQin record.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJChuQinListModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJChuQinModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongByPersonalMonthModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJStatePersonModel

interface KQTJMyView : BaseView {

    /**
     * Named without the Succeed suffix, yet it takes a KQTJStatePersonModel list like the
     * department view's detail callbacks.
     */
    fun getHuiZongDetail(list: MutableList<KQTJStatePersonModel>)

    /**
     * Takes KQTJHuiZongByPersonalMonthModel, not the department KQTJHuiZongByMonthModel.
     */
    fun getHuiZongByMonthSucceed(data: KQTJHuiZongByPersonalMonthModel)

    fun getChuQinListSucceed(list: MutableList<KQTJChuQinListModel>)

    fun getChuQinInfoSucceed(data: KQTJChuQinModel)
}
