/*
 * Drives the project-maintenance screen by turning each view request into one apiServer call and
 * routing the outcome back to ProjectView. Every method builds an Observable from apiServer and
 * hands it to addDisposable with an anonymous BaseObserver bound to the same view. That observer
 * sends a success result to the matching ProjectView callback and an error message to showError.
 * The class declares no fields, so its methods may be called in any order and each reports back on
 * its own.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.ClientProjectModel
import com.evdatix.qtt.mvp.model.entity.project.ProjectInfoData
import com.evdatix.qtt.mvp.model.entity.project.ProjectInfoListModel
import com.evdatix.qtt.mvp.model.entity.project.ProjectListParam
import com.evdatix.qtt.mvp.model.entity.user.UserInfoModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.ProjectView

import io.reactivex.Observable

class ProjectPresenter(view: ProjectView) : BasePresenter<ProjectView>(view) {

    /**
     * 保存项目信息
     */
    fun saveProjectInfo(map: LinkedHashMap<String, String>) {
        // The map is passed on unchanged, and as a LinkedHashMap its entries keep the order in
        // which the caller inserted them.
        val observable: Observable<BaseModel> = apiServer.saveProjectInfo("新增项目维护", map)
        addDisposable(observable, object : BaseObserver<BaseModel>(baseView) {
            override fun onSuccess(data: BaseModel) {
                // Success only signals completion; the returned BaseModel body is not handed to
                // the view.
                baseView.saveProjectInfoSucceed()
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 获取关联项目
     */
    fun getProject(id: String) {
        val project: Observable<ListModel<ClientProjectModel>> = apiServer.getProject("关联项目", id)
        addDisposable(project, object : BaseObserver<ListModel<ClientProjectModel>>(baseView) {
            override fun onSuccess(data: ListModel<ClientProjectModel>) {
                // Only the inner data list reaches the view, so any other fields of the ListModel
                // wrapper are dropped here.
                baseView.getClientProjectSucceed(data.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 获取项目维护详情
     */
    fun getProjectDetails(id: String) {
        val projectDetails: Observable<Model<ProjectInfoData>> = apiServer.getProjectDetails("获取项目维护详情", id)
        addDisposable(projectDetails, object : BaseObserver<Model<ProjectInfoData>>(baseView) {
            override fun onSuccess(data: Model<ProjectInfoData>) {
                baseView.getProjectDetailsSucceed(data.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 获取项目维护列表
     */
    fun getProjectList(map: LinkedHashMap<String, String>, param: ProjectListParam, isShowLoading: Boolean) {
        val projectList: Observable<Model<ProjectInfoListModel>> = apiServer.getProjectList("获取项目维护列表", map, param)
        // isShowLoading is forwarded to BaseObserver so the caller can choose it per request,
        // while the other methods use the constructor that takes only the view.
        addDisposable(projectList, object : BaseObserver<Model<ProjectInfoListModel>>(baseView, isShowLoading) {
            override fun onSuccess(data: Model<ProjectInfoListModel>) {
                // Unlike the other getters, this passes the whole Model wrapper instead of
                // data.data, so the view receives the envelope together with the list model.
                baseView.getProjectInfoSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 获取项目维护维护人员
     */
    fun getWeiHuRenYuan() {
        val weiHuRenYuan: Observable<ListModel<UserInfoModel>> = apiServer.getWeiHuRenYuan("维护人、其他人员")
        addDisposable(weiHuRenYuan, object : BaseObserver<ListModel<UserInfoModel>>(baseView) {
            override fun onSuccess(data: ListModel<UserInfoModel>) {
                baseView.getWeiHuRenSucceed(data.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }
}
