/*
 * Fetches one dictionary and hands its rows to DictView together with the caller's type number, so
 * a screen that asks for several dictionaries can tell the replies apart.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.DictInfoListModel
import com.evdatix.qtt.mvp.model.entity.DictModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.DictView
import com.evdatix.qtt.mvvm.viewmodel.DictViewModel

class DictPresenter(view: DictView) : BasePresenter<DictView>(view) {

    /**
     * 获取字典；type 随结果一起交回（编号见 DictViewModel.dictTypeOf）
     */
    fun getDictInfo(type: Int) {
        // dictTypeOf turns the int into the dictType string that the request carries.
        val call = apiServer.getDictInfo("获取字典", DictModel(DictModel.DictType(dictType = DictViewModel.dictTypeOf(type))))
        addDisposable(call, object : BaseObserver<Model<DictInfoListModel>>(baseView) {
            override fun onSuccess(data: Model<DictInfoListModel>) {
                baseView.getDictInfoSucceed(data.data.list, type)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }
}
