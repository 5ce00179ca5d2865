/*
 * Declares project callbacks, on top of BaseView: a wrapped list, details, a save signal, WeiHuRen
 * users and client projects.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.ClientProjectModel
import com.evdatix.qtt.mvp.model.entity.project.ProjectInfoData
import com.evdatix.qtt.mvp.model.entity.project.ProjectInfoListModel
import com.evdatix.qtt.mvp.model.entity.user.UserInfoModel

interface ProjectView : BaseView {

    /**
     * The list arrives inside Model, while details arrive as a bare ProjectInfoData.
     */
    fun getProjectInfoSucceed(data: Model<ProjectInfoListModel>)

    fun getProjectDetailsSucceed(data: ProjectInfoData)

    fun saveProjectInfoSucceed()

    /**
     * Takes UserInfoModel entries, the same type UserInfoView uses.
     */
    fun getWeiHuRenSucceed(list: MutableList<UserInfoModel>)

    /**
     * Same signature as in CallOnView, so one override serves a class that implements both.
     */
    fun getClientProjectSucceed(list: MutableList<ClientProjectModel>)
}
