/*
 * Loads the workbench flow-menu data for the UI. Each getter passes a label, a private lazily
 * created MutableLiveData and an apiServer call to the inherited request. Observers read the
 * results only through the read-only LiveData properties.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.PageListCountEntity
import com.evdatix.qtt.mvvm.model.work_bench.FlowMenuEntity
import com.evdatix.qtt.mvvm.model.work_bench.FlowMenuParamEntity

class WorkFlowViewModel: BaseViewModel(){
    private val _flowMenuData:MutableLiveData<PageListCountEntity<FlowMenuEntity>> by lazy { MutableLiveData()  }
    val flowMenuData:LiveData<PageListCountEntity<FlowMenuEntity>> get() = _flowMenuData
    fun getFlowMenuInfo(){
        request("工作台-流程菜单",_flowMenuData){
            apiServer.getFlowMenuInfoNew("工作台-流程菜单")
        }
    }
    private val _flowMenuParam:MutableLiveData<FlowMenuParamEntity> by lazy { MutableLiveData() }
    val flowMenuParam:LiveData<FlowMenuParamEntity> get() = _flowMenuParam
    /**
     * The id picks the menu whose parameters are fetched, and the call always passes "start" as
     * its third argument.
     */
    fun getFlowMenuParamInfo(id: String){
        request("流程菜单-参数",_flowMenuParam){
            apiServer.getFlowMenuParamInfoNew("流程菜单-参数",id,"start")
        }
    }
}
