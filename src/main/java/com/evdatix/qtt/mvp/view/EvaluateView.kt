/*
 * Declares callbacks for an EvaluateModel list and a payload-free save signal, on top of BaseView.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.EvaluateModel

interface EvaluateView : BaseView {

    fun getEvaluateSucceed(list: MutableList<EvaluateModel>)

    fun saveEvaluateSucceed()
}
