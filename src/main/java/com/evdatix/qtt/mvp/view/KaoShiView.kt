/*
 * Declares KaoShi callbacks, on top of BaseView: a paged list, question info, a save signal and
 * one exam's details.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.base.PageDataModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiDetailModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiListModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiTiInfoModel

interface KaoShiView : BaseView {

    /**
     * The list is paged through PageDataModel.
     */
    fun getKaoShiListSucceed(data: PageDataModel<KaoShiListModel>)

    fun getKaoShiTiInfoSucceed(data: KaoShiTiInfoModel)

    /**
     * No payload; it only marks that the result was saved.
     */
    fun saveDaTiResultSucceed()

    fun getKaoShiDetailSucceed(data: KaoShiDetailModel)
}
