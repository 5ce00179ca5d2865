/*
 * Response envelope whose flow field gives a form's type and its URL.
 */
package com.evdatix.qtt.mvp.model.entity.work_bench

import com.evdatix.qtt.mvp.model.base.BaseModel

class FlowMenuParamModel(val flow: FlowMenuParamData) : BaseModel() {
    class FlowMenuParamData(val formType: String?, val formUrl: String?)
}
