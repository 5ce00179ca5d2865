/*
 * Declares CallOn callbacks for an implementing view, on top of BaseView: a wrapped list, a save
 * signal, one record's details and client projects.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.ClientProjectModel
import com.evdatix.qtt.mvp.model.entity.callon.CallOnInfoData
import com.evdatix.qtt.mvp.model.entity.callon.CallOnInfoListModel

interface CallOnView : BaseView {

    /**
     * The list comes wrapped in the generic Model type, while the details callback gets a bare
     * CallOnInfoData.
     */
    fun getCallOnListSucceed(data: Model<CallOnInfoListModel>)

    /**
     * Carries no data; it only signals that the save finished.
     */
    fun saveCallOnInfoSucceed()

    fun getCallOnDetailsSucceed(data: CallOnInfoData)

    /**
     * Has the same signature as in ProjectView, so one class implementing both needs a single
     * override.
     */
    fun getClientProjectSucceed(list: MutableList<ClientProjectModel>)
}
