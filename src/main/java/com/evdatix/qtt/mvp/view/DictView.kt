/*
 * One callback hands a DictModel list to the view, together with an Int type passed alongside it.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.DictModel

interface DictView : BaseView {

    fun getDictInfoSucceed(list: MutableList<DictModel>, type: Int)
}
