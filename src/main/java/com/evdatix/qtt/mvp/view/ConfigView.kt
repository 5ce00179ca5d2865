/*
 * A single callback, beside BaseView's members, hands a SystemConfigInfoModel to the implementing
 * view.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.SystemConfigInfoModel

interface ConfigView : BaseView {

    fun getConfigSucceed(data: SystemConfigInfoModel)
}
