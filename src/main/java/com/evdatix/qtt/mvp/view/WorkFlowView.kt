/*
 * Declares callbacks for a FlowMenuInfo list and flow menu parameters, on top of BaseView.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.work_bench.FlowMenuInfo
import com.evdatix.qtt.mvp.model.entity.work_bench.FlowMenuParamModel

interface WorkFlowView : BaseView {

    fun getFlowMenuInfoSucceed(list: MutableList<FlowMenuInfo>)

    /**
     * Takes the nested FlowMenuParamData, not the outer FlowMenuParamModel.
     */
    fun getFlowMenuParamInfoSucceed(data: FlowMenuParamModel.FlowMenuParamData)
}
