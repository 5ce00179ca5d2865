/*
 * Declares log callbacks, on top of BaseView: log entries, yesterday's log, department data and a
 * submit signal.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.LogModel
import com.evdatix.qtt.mvp.model.entity.LogYesterDayModel
import com.evdatix.qtt.mvp.model.entity.log.LogDepartmentModel

interface LogManageView : BaseView {

    fun getLogInfoSucceed(list: MutableList<LogModel>)

    fun getYesterdayLogSucceed(data: LogYesterDayModel)

    /**
     * Named without the Succeed suffix, but still takes a result list.
     */
    fun getLogShowDepartment(list: MutableList<LogDepartmentModel>)

    /**
     * No payload.
     */
    fun submitLogInfoSucceed()

}
