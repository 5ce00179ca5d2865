/*
 * Declares feedback callbacks for an implementing view, on top of BaseView: types, customer
 * service entries, a submit signal, one detail record and a paged list.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.base.PageDataModel
import com.evdatix.qtt.mvp.model.entity.feedback.CustomerServiceModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackInfoModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackTypeModel

interface FeedBackView : BaseView {

    fun getTypeSucceed(list: MutableList<FeedBackTypeModel>)

    fun getCustomerServiceSucceed(data: MutableList<CustomerServiceModel>)

    /**
     * No payload; it only marks that the submission finished.
     */
    fun submitSucceed()

    fun getDetailSucceed(data: FeedBackInfoModel)

    /**
     * The list is paged through PageDataModel rather than passed as a plain list.
     */
    fun getListSucceed(data: PageDataModel<FeedBackInfoModel>)
}
