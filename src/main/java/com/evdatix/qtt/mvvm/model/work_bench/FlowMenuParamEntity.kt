/*
 * An envelope whose flow carries a form's type and URL.
 */
package com.evdatix.qtt.mvvm.model.work_bench

import com.evdatix.qtt.mvvm._base.BaseEntity

class FlowMenuParamEntity(val flow: Flow) : BaseEntity() {
    class Flow(val formType: String?, val formUrl: String?)
}
