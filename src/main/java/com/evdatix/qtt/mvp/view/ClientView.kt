/*
 * Declares client callbacks for an implementing view, on top of BaseView: a wrapped list, an edit
 * signal and one client's details.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.ClientInfoDetailsModel
import com.evdatix.qtt.mvp.model.entity.ClientInfoListModel

interface ClientView : BaseView {

    /**
     * The list arrives inside Model, whereas details arrive unwrapped.
     */
    fun getClientListSucceed(data: Model<ClientInfoListModel>)

    /**
     * Has no payload.
     */
    fun editClientListSucceed()

    fun getClientDetailsSucceed(data: ClientInfoDetailsModel)
}
