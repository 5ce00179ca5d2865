/*
 * Loads workflow menu data for a WorkFlowView: one call fetches the menu list, the other fetches
 * the parameters of a single menu entry by id. Both pass their request and a BaseObserver to
 * addDisposable and report failures through showError.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.PageModel
import com.evdatix.qtt.mvp.model.entity.work_bench.FlowMenuInfo
import com.evdatix.qtt.mvp.model.entity.work_bench.FlowMenuParamModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.WorkFlowView

class WorkFlowPresenter(view: WorkFlowView) : BasePresenter<WorkFlowView>(view) {

    fun getFlowMenuInfo() =
        addDisposable(apiServer.getFlowMenuInfo("获取流程菜单"), object : BaseObserver<PageModel<FlowMenuInfo>>(baseView) {
            override fun onSuccess(data: PageModel<FlowMenuInfo>) = (baseView as WorkFlowView).getFlowMenuInfoSucceed(data.page.list)
            override fun onError(msg: String) = baseView.showError(msg)
        })

    fun getFlowMenuParamInfo(id: String) =
        addDisposable(apiServer.getFlowMenuParamInfo("获取工作台流程菜单参数信息", id, "start"), object : BaseObserver<FlowMenuParamModel>(baseView) {
            override fun onSuccess(data: FlowMenuParamModel) = baseView.getFlowMenuParamInfoSucceed(data.flow)
            override fun onError(msg: String) = baseView.showError(msg)
        })
}
