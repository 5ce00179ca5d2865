/*
 * One callback, named without the Succeed suffix, hands an ADInfoModel list to the view.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.ADInfoModel

interface HomePageView : BaseView {

    fun getAdInfo(list: MutableList<ADInfoModel>)
}
